package fr.zalbenia.materialedittext.lib;

public final class R {
  public static final class attr {
    public static final int backgroundColor = 0x7f01017f;
    public static final int errorColor = 0x7f010003;
    public static final int floatingLabel = 0x7f010180;
    public static final int maxCharacters = 0x7f01000a;
    public static final int withIcon = 0x7f010181;
  }
  public static final class color {
    public static final int material_red = 0x7f0d0043;
    public static final int material_red_500 = 0x7f0d0044;
  }
  public static final class styleable {
    /** Attributes that can be used with a fullwidthEditText.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #fullwidthEditText_errorColor fr.zalbenia.materialedittext.lib:errorColor}</code></td><td></td></tr>
       <tr><td><code>{@link #fullwidthEditText_maxCharacters fr.zalbenia.materialedittext.lib:maxCharacters}</code></td><td></td></tr>
       </table>
       @see #fullwidthEditText_errorColor
       @see #fullwidthEditText_maxCharacters
     */
    public static final int[] fullwidthEditText = {
      0x7f010003, 0x7f01000a
    };
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#errorColor}
      attribute's value can be found in the {@link #fullwidthEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:errorColor
    */
    public static final int fullwidthEditText_errorColor = 0;
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#maxCharacters}
      attribute's value can be found in the {@link #fullwidthEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:maxCharacters
    */
    public static final int fullwidthEditText_maxCharacters = 1;
    /** Attributes that can be used with a materialEditText.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #materialEditText_backgroundColor fr.zalbenia.materialedittext.lib:backgroundColor}</code></td><td></td></tr>
       <tr><td><code>{@link #materialEditText_errorColor fr.zalbenia.materialedittext.lib:errorColor}</code></td><td></td></tr>
       <tr><td><code>{@link #materialEditText_floatingLabel fr.zalbenia.materialedittext.lib:floatingLabel}</code></td><td></td></tr>
       <tr><td><code>{@link #materialEditText_maxCharacters fr.zalbenia.materialedittext.lib:maxCharacters}</code></td><td></td></tr>
       <tr><td><code>{@link #materialEditText_withIcon fr.zalbenia.materialedittext.lib:withIcon}</code></td><td></td></tr>
       </table>
       @see #materialEditText_backgroundColor
       @see #materialEditText_errorColor
       @see #materialEditText_floatingLabel
       @see #materialEditText_maxCharacters
       @see #materialEditText_withIcon
     */
    public static final int[] materialEditText = {
      0x7f010003, 0x7f01000a, 0x7f01017f, 0x7f010180, 0x7f010181
    };
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#backgroundColor}
      attribute's value can be found in the {@link #materialEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:backgroundColor
    */
    public static final int materialEditText_backgroundColor = 2;
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#errorColor}
      attribute's value can be found in the {@link #materialEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:errorColor
    */
    public static final int materialEditText_errorColor = 0;
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#floatingLabel}
      attribute's value can be found in the {@link #materialEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:floatingLabel
    */
    public static final int materialEditText_floatingLabel = 3;
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#maxCharacters}
      attribute's value can be found in the {@link #materialEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:maxCharacters
    */
    public static final int materialEditText_maxCharacters = 1;
    /**
      <p>This symbol is the offset where the {@link fr.zalbenia.materialedittext.lib.R.attr#withIcon}
      attribute's value can be found in the {@link #materialEditText} array.
      @attr name fr.zalbenia.materialedittext.lib:withIcon
    */
    public static final int materialEditText_withIcon = 4;
  };
}
