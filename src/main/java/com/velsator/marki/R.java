package com.velsator.marki;

public final class R {

  private R() {
  }

  public static final class id {

    public static final int markiEntryFragment = 2131364528;

    public static final int marki_nav_graph = 2131364529;

    private id() {
    }
  }

  public static final class layout {

    public static final int fragment_empty_marki = 2131558978;

    private layout() {
    }
  }

  public static final class navigation {

    public static final int marki_navigation = 2131820553;

    private navigation() {
    }
  }
}
