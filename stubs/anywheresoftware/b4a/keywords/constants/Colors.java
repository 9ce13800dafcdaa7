// Stand-in for the B4A runtime's Colors: the colour constants and ARGB/RGB.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xff000000;
    public static final int White = 0xffffffff;
    public static final int Gray = 0xff888888;
    public static final int LightGray = 0xffcccccc;
    public static final int Red = 0xffff0000;
    public static final int Blue = 0xff0000ff;
    public static final int Yellow = 0xffffff00;
    public static final int Transparent = 0;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
