package com.m360.android.history;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int trainingHistory_courseCount=0x7f130647;

    public static final int trainingHistory_coursePathCount=0x7f130648;

    public static final int trainingHistory_courseProgramCount=0x7f130649;

    public static final int trainingHistory_courseProgramPathCount=0x7f13064a;

    public static final int trainingHistory_pathCount=0x7f13064b;

    public static final int trainingHistory_programCount=0x7f13064c;

    public static final int trainingHistory_programPathCount=0x7f13064d;

    private string() {
    }
  }
}
