package ph.talrenor.materialloadingindicator;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131099730;

    public static final int blue = 2131099732;

    public static final int faded_blue = 2131099930;

    public static final int purple_700 = 2131100763;

    public static final int teal_200 = 2131100856;

    public static final int teal_700 = 2131100857;

    public static final int white = 2131101006;

    private color() {}
  }

  public static final class id {
    public static final int background = 2131362036;

    public static final int circularProgressIndicator = 2131362219;

    public static final int tvMessage = 2131363931;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131558446;

    public static final int loading_view = 2131558789;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2132017398;

    private string() {}
  }
}
