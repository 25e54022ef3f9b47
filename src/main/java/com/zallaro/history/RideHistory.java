/*
 * Lists the driver's past trips grouped under date headers and opens BillingScreen for a tapped
 * trip. onCreateView reads the driver id from SessionManager, prepares the progress dialog, wires
 * the row click and back key handlers, then calls rideHistory, which requests the history through
 * Retrofit. On a successful reply the trips are stored in tripList, given header ids by
 * generateHeaderId and shown through TestBaseAdapter. An empty list, or a first trip whose status
 * is not "1", shows the empty message instead.
 */
package com.zallaro.history;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallaro.BillingScreen;
import com.zallaro.MainFragmerntActivity;
import com.zallaro.R;
import com.zallaro.SessionManager;
import com.zallaro.retrofit.ApiClient;
import com.zallaro.retrofit.GetApiMethods;
import com.zallaro.retrofit.pojo_class.HistoryMessage;
import com.zallaro.retrofit.pojo_class.TripHistoryMessage;
import com.zallaro.stickylistheaders.StickyListHeadersAdapter;
import com.zallaro.stickylistheaders.StickyListHeadersListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideHistory extends Fragment {


    SessionManager sessionManager;
    String driverId = "";
    ProgressDialog progress;
    TextView emptyView;
    List<TripHistoryMessage> tripList;
    StickyListHeadersListView gridView;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ride_history_layout, container, false);

        sessionManager = new SessionManager(getActivity());
        HashMap<String, String> user = sessionManager.getUserDetails();
        driverId = user.get("driverId");
        // The dialog is only created here; rideHistory shows it, and each reply path and the
        // failure path dismiss it.
        progress = new ProgressDialog(getActivity());
        progress.setMessage("Requesting!... ");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(false);
        emptyView = view.findViewById(R.id.empty_text);

        gridView = view.findViewById(R.id.grid_view);
        // The tapped trip's pickup, drop, name, date, both coordinate pairs, price, distance and
        // booking status go to BillingScreen as extras under short keys.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View sv, final int i, long id) {

                Intent intent = new Intent(getActivity(), BillingScreen.class);

                    // The adapter is built on the same list object as tripList, so the clicked
                    // position indexes the same trip here.
                    intent.putExtra("pickup", tripList.get(i).getFrom_location());
                    intent.putExtra("drop", tripList.get(i).getTo_location());
                    intent.putExtra("name", tripList.get(i).getFirst_name());
                    intent.putExtra("date", tripList.get(i).getDate());

                    intent.putExtra("flat", tripList.get(i).getConfirm_latitude());
                    intent.putExtra("flan", tripList.get(i).getConfirm_longtitude());
                    intent.putExtra("tlat", tripList.get(i).getTo_lattitude());
                    intent.putExtra("tlan", tripList.get(i).getTo_longtitude());

                    intent.putExtra("cash", tripList.get(i).getPrise());
                    intent.putExtra("kg", tripList.get(i).getTotal_distance());
                    intent.putExtra("status", tripList.get(i).getBooking_status());

                    intent.putExtra("screenStatus", "0");

                    getActivity().startActivity(intent);

            }
        });

        // Focus on the root view lets the key listener receive the back key; key-down of back
        // opens MainFragmerntActivity and is consumed, and anything else returns false.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    switch( keyCode )
                    {
                        case KeyEvent.KEYCODE_BACK:
                            // handle back button

                            Intent intent = new Intent(getActivity(), MainFragmerntActivity.class);
                            startActivity(intent);
                            return true;
                    }

                }
                return false;
            }
        } );

        // The request starts as soon as the view exists, and its reply fills the list later,
        // asynchronously.
        rideHistory(driverId);
        return view;
    }

    /**
     * Fetches the trip history for the given driver id and fills the list when the reply arrives.
     * Any exception from showing or dismissing the progress dialog is caught and ignored.
     */
    public void rideHistory(String driverId)
    {
        // Logs the equivalent request URL only; the actual request is built by the GetApiMethods
        // interface.
        Log.e("ride_history", ApiClient.BASE_URL + "driver_history.php?driver_id=" + driverId);
        try
        {
            progress.show();
        }
        catch (Exception e)
        {

        }

        GetApiMethods apiMethods = ApiClient.getClient().create(GetApiMethods.class);

        Call<HistoryMessage> call = apiMethods.rideHistory(driverId);
        // enqueue sends the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks can touch views directly.
        call.enqueue(new Callback<HistoryMessage>() {
            @Override
            public void onResponse(Call<HistoryMessage>call, Response<HistoryMessage> response) {
                int response_code = response.code();
                HistoryMessage result = response.body();
                Log.e("reponse", "" + result);

                // Only a 200 reply reads the body; 404 and any other code only dismiss the dialog
                // and leave the list as it was.
                if (response_code == 200)
                {

                    tripList = result.getMessage();
                    // The first trip's status decides for the whole reply: an empty list, or a
                    // first status other than "1" (ignoring case), shows the empty message.
                    if(!tripList.isEmpty() && tripList.get(0).getStatus().equalsIgnoreCase("1"))
                    {
                        emptyView.setVisibility(View.INVISIBLE);
                        // The fragment may have been left before the reply came
                        if (!tripList.isEmpty() && getActivity() != null)
                        {
                            // Header ids must be set before the adapter is attached, because the
                            // sticky list asks getHeaderId for each row when laying it out.
                            List<TripHistoryMessage> hasHeaderIdList = generateHeaderId(tripList);
                            TestBaseAdapter mAdapter = new TestBaseAdapter(getActivity(), hasHeaderIdList);
                            gridView.setAdapter(mAdapter);
                            Log.e("CarTypeList", "" + tripList.size());
                        }
                    }
                    else
                    {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText("Sorry! You have not made any journey with us");
                    }
                        try
                    {
                        progress.dismiss();
                    }
                    catch (Exception e)
                    {

                    }

                }
                else if(response_code == 404)
                {
                    try
                    {
                        progress.dismiss();
                    }
                    catch (Exception e)
                    {

                    }
                }
                else
                {
                    try
                    {
                        progress.dismiss();
                    }
                    catch (Exception e)
                    {
                    }
                }

            }

            @Override
            public void onFailure(Call<HistoryMessage> call, Throwable t) {
                // A network error or an error processing the reply only logs it and closes the
                // dialog; the list keeps whatever it showed before.
                Log.d("Registration_eqnn", "" + t);
                Log.d("Registration_eqnn", "" + call);
                try
                {
                    progress.dismiss();
                }
                catch (Exception e)
                {
                }
            }
        });

    }

    // Trips sharing the same date get the same header id.
    private List<TripHistoryMessage> generateHeaderId(List<TripHistoryMessage> nonHeaderIdList) {
        // Ids count up from 1 in the order dates are first met. For example, trips dated A, B, A
        // in that order get ids 1, 2, 1.
        Map<String, Integer> mHeaderIdMap = new HashMap<>();
        int mHeaderId = 1;
        for (ListIterator<TripHistoryMessage> it = nonHeaderIdList.listIterator(); it.hasNext(); ) {
            TripHistoryMessage mGridItem = it.next();
            // The text before the first space is the day part of a "yyyy-MM-dd HH:mm:ss"
            // timestamp, so trips on the same day share a key whatever their time; a date with no
            // space uses the whole string.
            String[] dateSplit=	mGridItem.getDate().split(" ");
            if (!mHeaderIdMap.containsKey(dateSplit[0])) {
                mGridItem.setHeaderId(mHeaderId);
                mHeaderIdMap.put( dateSplit[0], mHeaderId);
                mHeaderId++;
            } else {
                mGridItem.setHeaderId(mHeaderIdMap.get( dateSplit[0]));
            }
        }
        // The input list itself is changed and returned, not a copy.
        return nonHeaderIdList;
    }
    /**
     * Serves trip rows and date headers to StickyListHeadersListView from the list it is given.
     * Rows and headers are read by the same position, and getHeaderId supplies the grouping id.
     */
    public class TestBaseAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        List<TripHistoryMessage> trips = null;
        private final Context mContext;
        private LayoutInflater mInflater;
        ArrayList<TripHistoryMessage> arraylist;
        String message = "", phoneString = "";

        public TestBaseAdapter(Context context, List<TripHistoryMessage> trips) {
            mContext = context;
            this.trips = trips;
            mInflater = LayoutInflater.from(mContext);
            this.arraylist = new ArrayList<TripHistoryMessage>();
            this.arraylist.addAll(trips);
        }

        @Override
        public int getCount() {
            return trips.size();
        }

        @Override
        public Object getItem(int position) {
            return trips.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so an id stays tied to a trip only while the
            // list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Rows are recycled: a row is inflated and its text views cached in a ViewHolder tag
            // only when no old row is passed in, otherwise the cached views are reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.ride_history_grid, parent, false);
                viewHolder.pickupView = convertView.findViewById(R.id.pickup_text);
                viewHolder.dropView = convertView.findViewById(R.id.drop_text);
                viewHolder.tripStatusView = convertView.findViewById(R.id.trip_status);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each "%20" reads as a space, so "a%20b" shows as "a b".
            viewHolder.pickupView.setText("" + trips.get(position).getFrom_location().replace("%20", " "));
            viewHolder.dropView.setText("" + trips.get(position).getTo_location().replace("%20", " "));

            // Status "2" shows Cancelled and "3" Completed; any other value shows no status, so a
            // recycled row does not keep what it last showed.
            if(trips.get(position).getBooking_status().equalsIgnoreCase("2"))
            {
                viewHolder.tripStatusView.setText("Cancelled");
            }
            else if(trips.get(position).getBooking_status().equalsIgnoreCase("3"))
            {
                viewHolder.tripStatusView.setText("Completed");
            }
            else
            {
                viewHolder.tripStatusView.setText("");
            }

            return convertView;
        }

        class ViewHolder {
            TextView pickupView,dropView,tripStatusView;
        }


        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // Header views are recycled the same way, through HeaderViewHolder.
            final HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = mInflater.inflate(R.layout.header_layout, parent, false);
                holder.text = convertView.findViewById(R.id.date_text);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // The header shows the trip's timestamp re-formatted as weekday, month, day and year;
            // if it does not parse, the stack trace is printed and the header keeps its previous
            // text.
            try {
                String timeStamp = trips.get(position).getDate();
                holder.text.setText(TimeStampConverter("yyyy-MM-dd HH:mm:ss", timeStamp, "EEE MMM dd yyyy"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with equal ids, as set by generateHeaderId, are grouped under one header.
            return trips.get(position).getHeaderId();
        }

        class HeaderViewHolder {
            TextView text;
        }
    }

    /**
     * Parses inputTimeStamp with fromFormat and prints it with toFormat, both in the default
     * locale; a string whose start does not match fromFormat throws ParseException to the caller.
     */
    private static String TimeStampConverter(String fromFormat, String inputTimeStamp, String toFormat) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(toFormat);
        Date d = new SimpleDateFormat(fromFormat).parse(inputTimeStamp);
        return f.format(d);
    }
}
