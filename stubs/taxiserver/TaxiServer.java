/*
 * Stand-in for the taxi server at https://api.example/demo/taxi/MotoUrl/, which can't be had here.
 * A small working replacement, not the real server: it serves HTTPS on 127.0.0.1 with a key made
 * by the JDK's keytool, and the app reaches it through a proxy of its own that tunnels CONNECT
 * api.example:443 to it (the JVM's https.proxyHost/https.proxyPort), so the app's URLs stay as
 * written. It answers the ten endpoints that the app calls from its own state of drivers,
 * customers and trips.
 * A driver's open trip (booking_status neither "2" cancelled nor "3" completed) goes through the
 * stages booked, accepted, reached and started; driver_stop1_p.php completes it.
 */
package taxiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TaxiServer {

    public static class Driver {
        public String driver_id, driver_name, driver_mobile_num, driver_photo, vehicle_type, sessionkey,
                driver_latitude, driver_longtitude;
    }

    public static class Customer {
        public String customer_id, first_name, last_name, email, mobile_number, emergency_number, customer_password;
    }

    public static class Trip {
        public String driver_id, customer_id, from_location, to_location, date, confirm_latitude, confirm_longtitude,
                to_lattitude, to_longtitude, prise, total_distance, booking_status, special_request;
        public int stage;
    }

    static class State {
        List<Driver> drivers = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<Trip> trips = new ArrayList<>();
    }

    static final String[] STAGES = {"booked", "accepted", "reached", "started"};
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    public static final String PASSWORD = "taxiserver";
    private final HttpsServer server;
    private final ServerSocket proxy;
    private State state = new State();

    /** Serves with the key in keyStore (PKCS12, PASSWORD), made for api.example first if the file is missing. */
    public TaxiServer(File keyStore) throws Exception {
        if (!keyStore.exists() && new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "api.example",
                "-keyalg", "RSA", "-dname", "CN=api.example", "-ext", "SAN=dns:api.example", "-validity", "3650")
                .inheritIO().start().waitFor() != 0) {
            throw new IOException("keytool could not make " + keyStore);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/demo/taxi/MotoUrl/", this::handle);
        server.start();
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            }
        });
    }

    /** The proxy's port. */
    public int port() {
        return proxy.getLocalPort();
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void daemon(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (Exception e) {
                // the connection is over
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Tunnels a CONNECT to api.example:443 to the HTTPS server; any other request is refused. */
    private void tunnel(Socket client) throws Exception {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; head.indexOf("\r\n\r\n") < 0 && (b = in.read()) >= 0; ) {
                head.append((char) b);
            }
            boolean connect = head.toString().startsWith("CONNECT api.example:443 ");
            client.getOutputStream().write((connect ? "HTTP/1.1 200 Connection established\r\n\r\n"
                    : "HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            if (connect) {
                daemon(() -> target.getInputStream().transferTo(client.getOutputStream()));
                in.transferTo(target.getOutputStream());
            }
        }
    }

    /** Replaces the whole state with a seed: {"drivers": [...], "customers": [...], "trips": [...]}. */
    public synchronized void load(Reader seed) {
        state = gson.fromJson(seed, State.class);
    }

    public synchronized void reset() {
        state = new State();
    }

    public synchronized Driver addDriver(String id, String name, String mobile) {
        Driver driver = new Driver();
        driver.driver_id = id;
        driver.driver_name = name;
        driver.driver_mobile_num = mobile;
        driver.driver_photo = id + ".jpg";
        driver.vehicle_type = "Sedan";
        state.drivers.add(driver);
        return driver;
    }

    public synchronized Customer addCustomer(String id, String firstName, String mobile) {
        Customer customer = new Customer();
        customer.customer_id = id;
        customer.first_name = firstName;
        customer.mobile_number = mobile;
        state.customers.add(customer);
        return customer;
    }

    public synchronized Trip addTrip(String driverId, String customerId, String from, String to, String date, String bookingStatus) {
        Trip trip = new Trip();
        trip.driver_id = driverId;
        trip.customer_id = customerId;
        trip.from_location = from;
        trip.to_location = to;
        trip.date = date;
        trip.booking_status = bookingStatus;
        state.trips.add(trip);
        return trip;
    }

    public synchronized Driver driver(String id) {
        for (Driver driver : state.drivers) {
            if (driver.driver_id.equals(id)) {
                return driver;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        Object reply;
        synchronized (this) {
            reply = answer(path.substring(path.lastIndexOf('/') + 1), params);
        }
        byte[] body = (reply == null ? "{}" : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private Object answer(String endpoint, Map<String, String> p) {
        Driver driver = driver(p.get("driver_id"));
        String id = p.get("driver_id");
        switch (endpoint) {
            case "driver_login.php":
                return reply("driverlogin", login(driver, p.get("driver_mobile_num")));
            case "driver_lat_long.php":
                if (driver == null || driver.sessionkey == null || !driver.sessionkey.equals(p.get("sessionkey"))) {
                    return reply("drivercurrentstatus", entry("status", "-1"));
                }
                driver.driver_latitude = p.get("driver_latitude");
                driver.driver_longtitude = p.get("driver_longtitude");
                return reply("drivercurrentstatus", entry("status", "1"));
            case "driver_history.php":
                return Map.of("drivercurrentstatus", history(id));
            case "drivercurrentstatus.php":
                Trip open = openTrip(id);
                return reply("drivercurrentstatus", entry("status", open == null ? "0" : STAGES[open.stage]));
            case "driver_accept.php":
                Trip accepted = step(id, 1);
                return reply("daccept", accepted == null ? entry("status", "0") : acceptEntry(accepted));
            case "driver_accept1.php":
                return reply("message", entry("status", step(id, 2) == null ? "0" : "1"));
            case "driver_start1.php":
                return reply("message", entry("status", step(id, 3) == null ? "0" : "1"));
            case "driver_stop1_p.php":
                return reply("drivercurrentstatus", entry("status", step(id, 4) == null ? "0" : "1"));
            case "customer_registration.php":
                return register(p);
            case "driver_forget_password.php":
                return driver(p.get("driverid")) == null
                        ? reply("result", entry("status", "0", "result", "No driver with this id"))
                        : reply("result", entry("status", "1", "result", "The password has been sent to your mobile number"));
            default:
                return null;
        }
    }

    private Map<String, String> login(Driver driver, String mobile) {
        if (driver == null) {
            return entry("status", "0", "result", "No driver with this id");
        }
        if (!driver.driver_mobile_num.equals(mobile)) {
            return entry("status", "0", "result", "The mobile number does not match this driver");
        }
        driver.sessionkey = new BigInteger(128, random).toString(16);
        return entry("status", "1", "driver_id", driver.driver_id, "driver_name", driver.driver_name,
                "driver_mobile_num", driver.driver_mobile_num, "driver_photo", driver.driver_photo,
                "vehicle_type", driver.vehicle_type, "sessionkey", driver.sessionkey, "result", "Logged in");
    }

    private List<Map<String, String>> history(String driverId) {
        List<Map<String, String>> trips = new ArrayList<>();
        for (Trip t : state.trips) {
            if (t.driver_id.equals(driverId)) {
                trips.add(entry("status", "1", "first_name", customer(t.customer_id).first_name,
                        "from_location", t.from_location, "to_location", t.to_location, "date", t.date,
                        "confirm_latitude", t.confirm_latitude, "confirm_longtitude", t.confirm_longtitude,
                        "to_lattitude", t.to_lattitude, "to_longtitude", t.to_longtitude, "prise", t.prise,
                        "total_distance", t.total_distance, "booking_status", t.booking_status));
            }
        }
        if (trips.isEmpty()) {
            trips.add(entry("status", "0"));
        }
        return trips;
    }

    private Map<String, String> acceptEntry(Trip t) {
        Customer c = customer(t.customer_id);
        return entry("status", "1", "first_name", c.first_name, "special_request", t.special_request,
                "moblie_number", c.mobile_number, "from_location", t.from_location, "pickup__addres", t.from_location,
                "to_location", t.to_location, "customer_lattitude", t.confirm_latitude,
                "customer_longtitude", t.confirm_longtitude, "to_lattitude", t.to_lattitude,
                "to_longtitude", t.to_longtitude, "drop__address", t.to_location);
    }

    private Object register(Map<String, String> p) {
        for (Customer c : state.customers) {
            if (p.get("email") != null && p.get("email").equalsIgnoreCase(c.email)) {
                return entry("status", "0", "result", "This email is already registered");
            }
            if (p.get("mobile_number") != null && p.get("mobile_number").equals(c.mobile_number)) {
                return entry("status", "0", "result", "This mobile number is already registered");
            }
        }
        Customer c = addCustomer("C" + (state.customers.size() + 1), p.get("first_name"), p.get("mobile_number"));
        c.last_name = p.get("last_name");
        c.email = p.get("email");
        c.emergency_number = p.get("emergency_number");
        c.customer_password = p.get("customer_password");
        return entry("status", "1", "result", "Registered");
    }

    /** Moves the driver's open trip to the given step (1 accept, 2 reached, 3 start, 4 stop), only from the one before. */
    private Trip step(String driverId, int step) {
        Trip t = openTrip(driverId);
        if (t == null || t.stage != step - 1) {
            return null;
        }
        if (step == STAGES.length) {
            t.booking_status = "3";
        } else {
            t.stage = step;
        }
        return t;
    }

    private Trip openTrip(String driverId) {
        for (Trip t : state.trips) {
            if (t.driver_id.equals(driverId) && !t.booking_status.equals("2") && !t.booking_status.equals("3")) {
                return t;
            }
        }
        return null;
    }

    private Customer customer(String id) {
        for (Customer c : state.customers) {
            if (c.customer_id.equals(id)) {
                return c;
            }
        }
        return new Customer();
    }

    private static Map<String, List<Map<String, String>>> reply(String key, Map<String, String> entry) {
        return Map.of(key, List.of(entry));
    }

    private static Map<String, String> entry(String... keysAndValues) {
        Map<String, String> entry = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }
}
