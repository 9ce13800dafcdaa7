/*
 * Shared helper routines for the app's pages: styling views, building page headers and ad banners,
 * formatting dates and file names, and launching share, email, browser and file-viewer intents.
 * Process-wide state lives in static fields that _process_globals fills before the other routines
 * run; fontScale is then set by loadUserFontScale, which _scale_font and the view formatters
 * depend on. File paths come from starter's folder fields, which _get_sharedpath sets, so it must
 * run before _init_folder, takeScreenshot or any sharing call. Files handed to other apps pass
 * through getFileUriCompat, which picks a FileProvider content URI or a file URI by SDK level.
 */
package com.ralvilix.vegaapp;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.khaan.googleadssdk.AdViewWrapper;

import java.util.Arrays;

public class mod1 {
    /**
     * Single instance holding the module reference fields; the routines themselves are static and
     * do not read it.
     */
    private static mod1 mostCurrent = new mod1();

    // --- Static Fields ---
    public static _dataqr _currentqr = null;
    public static String _msgtitle = "";
    public static int _selected_option = 0;
    public static String _img2cropt = "";
    public static String _text_url = "";
    public static String textOne = "";
    public static String textTwo = "";
    public static String textThree = "";
    public static String textFour = "";
    public static int counterOne = 0;
    public static int counterTwo = 0;
    public static List itemList = null;
    public static String _str_intersicical = "";
    public static String _str_nativeads = "";
    public static String textZero = "";
    public static String extraText = "";
    public static int extraCount = 0;
    public static int[] colorPair = null;
    public static boolean enabledFlag = false;
    public static String _link_app_playstore = "";
    /**
     * Divisor used by _scale_font; _process_globals sets it to 0, so loadUserFontScale must run
     * before any formatter scales text.
     */
    public static float fontScale = 0;
    /**
     * Player shared by every _sound_clic call; it is created in _process_globals.
     */
    public static MediaPlayerWrapper clickPlayer = null;
    public static String configText = "";
    /**
     * Background of the ad banner containers; the same value is the button fill in _format_button
     * and the first gradient color in createGradient.
     */
    public static int bannerColor = 0;

    // --- Module references ---
    public Common common = null;
    public dateutils dateUtils = null;
    public main mainPage = null;
    public starter starterModule = null;
    public mqrreader qrReaderPage = null;
    public mqrcreator2d qrCreatorPage = null;
    public dbutils dbUtils = null;
    public mresumenqr summaryPage = null;
    public mverdetalleqr detailPage = null;
    public mcrearqr createPage = null;
    public mhelp helpPage = null;
    public idioma languagePage = null;
    public mcodeqr codePage = null;
    public minfoapp appInfoPage = null;
    public mopencropimgqr cropPage = null;
    public msetting settingsPage = null;
    public b4xcollections collectionUtils = null;
    public xuiviewsutils viewUtils = null;

    // --- Utility Functions ---

    public static String _sound_clic(BA ba) throws Exception {
        // Loads and plays the click sound from the assets only when the shared player is idle, so
        // rapid taps do not cut off a sound already playing; each play reloads the asset. Requires
        // _process_globals to have created clickPlayer first.
        if (!clickPlayer.IsPlaying()) {
            clickPlayer.Load(File.getDirAssets(), "clic.wav");
            clickPlayer.SetVolume(1, 1);
            clickPlayer.Play();
        }
        return "";
    }

    /**
     * Walks every view under the panel and applies the matching formatter. Scroll views are tested
     * before the ViewGroup case because a ScrollView is itself a ViewGroup, and its content panel
     * is formatted recursively instead. Spinners are also caught before that branch, since an
     * Android Spinner is an AdapterView and so a ViewGroup. Views of other kinds are left
     * unchanged.
     */
    public static String _format_allview_pnl(BA ba, PanelWrapper panel) throws Exception {
        // Wrapper passed to ConvertToWrapper for each child view in turn.
        ConcreteViewWrapper cv = new ConcreteViewWrapper();
        BA.IterableList views = panel.GetAllViewsRecursive();
        int count = views.getSize();
        for (int i = 0; i < count; i++) {
            ConcreteViewWrapper vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(cv, (View) views.Get(i));
            Object inner = vw.getObjectOrNull();
            if (inner instanceof ScrollView) {
                ScrollViewWrapper sv = new ScrollViewWrapper();
                sv = (ScrollViewWrapper) AbsObjectWrapper.ConvertToWrapper(sv, (ScrollView) vw.getObject());
                _format_allview_pnl(ba, sv.getPanel());
            } else if (inner instanceof SpinnerWrapper.B4ASpinner) {
                _format_spinner(ba, (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) vw.getObject()));
            } else if (inner instanceof Button) {
                _format_button(ba, (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) vw.getObject()));
            } else if (inner instanceof EditText) {
                _format_edit(ba, (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) vw.getObject()));
            } else if (inner instanceof ViewGroup) {
                // Any other container is formatted recursively as a panel.
                _format_allview_pnl(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) vw.getObject()));
            }
        }
        return "";
    }

    // The header of a page: a gradient panel with its title and a way back, the button BtnAtras.
    public static String _setup_header(BA ba, ActivityWrapper activity, PanelWrapper header, String title) throws Exception {
        // Creates the header and places it at the top, full width and 45dip tall, only when the
        // caller passes an uninitialized panel; an existing panel keeps its position and size.
        // Each call adds a new back button and title label, so calling it twice on the same panel
        // stacks them.
        if (!header.IsInitialized()) {
            header.Initialize(ba, "");
            activity.AddView(header.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.DipToCurrent(45));
        }
        header.setBackground(createGradient(ba).getObject());
        ButtonWrapper back = new ButtonWrapper();
        // With the event name BtnAtras, taps are raised as BtnAtras_Click in the calling activity,
        // which has to handle the back action.
        back.Initialize(ba, "BtnAtras");
        back.setTypeface(TypefaceWrapper.getFONTAWESOME());
        // Character code of a FontAwesome glyph, drawn with the FontAwesome typeface set above.
        back.setText(BA.ObjectToCharSequence(Common.Chr(0xf177)));
        back.setTextColor(Colors.White);
        back.setTextSize(25);
        back.setColor(Colors.Transparent);
        header.AddView(back.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(3), Common.DipToCurrent(50), Common.DipToCurrent(40));
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        label.setText(BA.ObjectToCharSequence(title));
        label.setTextColor(Colors.White);
        label.setTextSize(14);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        // The label starts at 60dip, past the back button at 5dip plus 50dip, and is 70dip
        // narrower than the screen, leaving a 10dip right margin. E.g. on a 1080px screen at 3x
        // density it spans 180px to 1050px.
        header.AddView(label.getObject(), Common.DipToCurrent(60), Common.DipToCurrent(3), Common.PerXToCurrent(100, ba) - Common.DipToCurrent(70), Common.DipToCurrent(40));
        return "";
    }

    public static String _format_button(BA ba, ButtonWrapper btn) throws Exception {
        ColorDrawable cd = new ColorDrawable();
        int cornerRadius = Common.DipToCurrent(10);
        int strokeWidth = Common.DipToCurrent(1);
        // Rounded fill with a 1dip light gray border; the fill value matches bannerColor and the
        // first color of createGradient.
        cd.Initialize2(-16506525, cornerRadius, strokeWidth, Colors.LightGray);
        btn.setBackground(cd.getObject());
        btn.setTextColor(Colors.White);
        // Text size goes through _scale_font so the system font scale does not enlarge it.
        btn.setTextSize(_scale_font(ba, 14));
        btn.setEnabled(true);
        return "";
    }

    public static String _format_edit(BA ba, EditTextWrapper edit) throws Exception {
        ColorDrawable cd = new ColorDrawable();
        // White fill with 5dip corners and a 2dip border whose color is the second color in
        // createGradient.
        cd.Initialize2(Colors.White, Common.DipToCurrent(5), Common.DipToCurrent(2), -16540699);
        edit.setBackground(cd.getObject());
        edit.setTextColor(Colors.Black);
        edit.setTextSize(_scale_font(ba, 18));
        return "";
    }

    public static String _format_spinner(BA ba, SpinnerWrapper spinner) throws Exception {
        ColorDrawable cd = new ColorDrawable();
        int cornerRadius = Common.DipToCurrent(4);
        int strokeWidth = Common.DipToCurrent(2);
        cd.Initialize2(Colors.White, cornerRadius, strokeWidth, Colors.LightGray);
        spinner.setBackground(cd.getObject());
        spinner.setTextColor(Colors.Black);
        spinner.setTextSize(_scale_font(ba, 16));
        spinner.setEnabled(true);
        spinner.setDropdownBackgroundColor(Colors.White);
        spinner.setDropdownTextColor(Colors.Black);
        CanvasWrapper cw = new CanvasWrapper();
        // Draws straight onto the spinner's own canvas, painting the arrow over its current
        // content; the spinner must already be laid out, since its width and height place the
        // arrow.
        cw.Initialize(spinner.getObject());
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize(File.getDirAssets(), "Flecha.png");
        CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
        // The arrow spans from width minus 30dip to width minus 1dip, and from 10% to 85% of the
        // height. E.g. a 300x100px spinner at 1x density gets the rectangle (270, 10, 299, 85).
        rect.Initialize(spinner.getWidth() - Common.DipToCurrent(30), (int) (spinner.getHeight() * 0.1), spinner.getWidth() - Common.DipToCurrent(1), (int) (spinner.getHeight() * 0.85));
        // A null source rectangle draws the whole bitmap, scaled into rect.
        cw.DrawBitmap(bmp.getObject(), (Rect) Common.Null, rect.getObject());
        return "";
    }

    public static float _scale_font(BA ba, float size) throws Exception {
        // Android multiplies sp text sizes by the user's font scale, so dividing by fontScale
        // cancels it, and rounding keeps one decimal. E.g. size 14 with fontScale 1.15 gives
        // 12.17..., returned as 12.2. fontScale must be nonzero, which loadUserFontScale sets up.
        return (float) (Common.Round2((double) size / fontScale, 1));
    }

    // The folders the app keeps and shares its files in, all under the internal folder.
    public static String _get_sharedpath(BA ba) throws Exception {
        // Every folder is derived from rootPath in turn, so _init_folder and all file-sharing
        // routines expect this to have run first. E.g. an internal folder D gives D/Conjunto,
        // D/Conjunto/Data and D/Conjunto/Fig.
        starter.rootPath = File.getDirInternal();
        starter._shared_main = File.Combine(starter.rootPath, "Conjunto");
        starter._shared_data = File.Combine(starter._shared_main, "Data");
        starter._shared_fig = File.Combine(starter._shared_main, "Fig");
        return "";
    }

    public static String _init_folder(BA ba) throws Exception {
        // Creates folders only when Conjunto is missing under rootPath; if it exists, none of the
        // subfolders are checked or created.
        if (!File.Exists(starter.rootPath, "Conjunto")) {
            File.MakeDir(starter.rootPath, "Conjunto");
            File.MakeDir(starter._shared_main, "");
            File.MakeDir(starter._shared_main, "Report");
            File.MakeDir(starter._shared_main, "Data");
            File.MakeDir(starter._shared_main, "");
        }
        return "";
    }

    /**
     * Returns today as yyyy-MM-dd, wrapped in single quotes when includeQuotes is true.
     * setDateFormat changes the process-wide DateTime format, and later DateTime.Date calls
     * anywhere keep using it.
     */
    public static String _get_date_hoy(BA ba, boolean includeQuotes) throws Exception {
        long now = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd");
        String date = DateTime.Date(now);
        if (includeQuotes)
            return "'" + date + "'";
        return date;
    }

    /**
     * Same side effect: the global date format is left at yyyy-MM-dd HH:mm:ss.
     */
    public static String _get_fecha_now(BA ba) throws Exception {
        long now = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return DateTime.Date(now);
    }

    public static String translateText(BA ba, String key) throws Exception {
        // Looks the key up through idioma. If the lookup throws, the exception is recorded as
        // LastException and the key itself is returned, so callers always get some text.
        try {
            return idioma._gettext(ba, key);
        } catch (Exception e) {
            ((ba.processBA != null) ? ba.processBA : ba).setLastException(e);
        }
        return key;
    }

    public static boolean isValidEmail(BA ba, String email) throws Exception {
        return email.contains("@") && email.contains(".") && email.length() >= 6;
    }

    public static String getLanguage(BA ba) throws Exception {
        // Calls java.util.Locale.getDefault().getLanguage() through Reflection, giving the
        // device's language code such as "en" or "es".
        Reflection locale = new Reflection();
        locale.Target = locale.RunStaticMethod("java.util.Locale", "getDefault",
                (Object[]) Common.Null, (String[]) Common.Null);
        return BA.ObjectToString(locale.RunMethod("getLanguage"));
    }

    public static int _setup_bannertop(BA ba, AdViewWrapper adView, ActivityWrapper activity) throws Exception {
        // Adaptive banner as wide as the screen; its height and width are read right after
        // Initialize to size the container.
        adView.Initialize(ba, "BannerAd", "", adView.SIZE_ADAPTIVE(ba, Common.PerXToCurrent(100, ba)));
        int height = adView.getAdHeight(ba);
        int width = adView.getAdWidth(ba);
        PanelWrapper container = new PanelWrapper();
        container.Initialize(ba, "");
        // The container sits at the top, full width and 3dip taller than the ad. The ad is placed
        // at its top edge, so the extra strip lies under it.
        activity.AddView(container.getObject(), Common.DipToCurrent(0), 0,
                Common.PerXToCurrent(100, ba), height + Common.DipToCurrent(3));
        container.AddView(adView.getObject(), Common.DipToCurrent(1), Common.DipToCurrent(0), width, height);
        // Centers the container horizontally as left = 50%x - width / 2. Because the container is
        // as wide as the screen, this comes to 0; e.g. 540 - 1080 / 2 = 0.
        container.setLeft((int) (Common.PerXToCurrent(50, ba) - container.getWidth() / 2.0));
        container.setColor(mod1.bannerColor);
        adView.LoadAd();
        // Returns the space the banner takes so the caller can start its content below it; e.g. a
        // 150px ad at 3x density returns 159.
        return height + Common.DipToCurrent(3);
    }

    public static String _setup_banner(BA ba, AdViewWrapper adView, ActivityWrapper activity) throws Exception {
        // Same sizing as _setup_bannertop, but the banner is docked to the bottom of the screen.
        adView.Initialize(ba, "BannerAd", "", adView.SIZE_ADAPTIVE(ba, Common.PerXToCurrent(100, ba)));
        int height = adView.getAdHeight(ba);
        int width = adView.getAdWidth(ba);
        PanelWrapper container = new PanelWrapper();
        container.Initialize(ba, "");
        // The top is the screen height minus the ad and a 3dip strip. The ad sits 3dip down inside
        // the container, so the strip lies above it. E.g. a 2000px screen, a 150px ad and 3x
        // density give a top of 2000 - 150 - 9 = 1841.
        activity.AddView(container.getObject(), Common.DipToCurrent(0),
                Common.PerYToCurrent(100, ba) - height - Common.DipToCurrent(3),
                Common.PerXToCurrent(100, ba), height + Common.DipToCurrent(3));
        container.AddView(adView.getObject(), Common.DipToCurrent(1), Common.DipToCurrent(3), width, height);
        container.setLeft((int) (Common.PerXToCurrent(50, ba) - container.getWidth() / 2.0));
        container.setColor(mod1.bannerColor);
        adView.LoadAd();
        return "";
    }

    public static String _email_enviarsugerencia(BA ba) throws Exception {
        Phone.Email emailIntent = new Phone.Email();
        emailIntent.To.Add("");
        // The app label is appended directly after the fixed text, with no separator.
        emailIntent.Subject = "Correo Sugerencia" + B4AApplication.getLabelName();
        emailIntent.Body = "Sugerencia QR barcode:";
        IntentWrapper intent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(
                new IntentWrapper(), emailIntent.GetIntent());
        // Wrapping the intent in a chooser lets the user pick the mail app.
        intent.WrapAsIntentChooser("Enviar Correo por..");
        // Intents are started on processBA when this BA has one, the pattern every launcher in
        // this module follows.
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba, intent.getObject());
        return "";
    }

    public static String _open_fanpage(BA ba) throws Exception {
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba,
                Phone.PhoneIntents.OpenBrowser("https://www.facebook.com/ExamplePage/"));
        return "";
    }

    public static String _open_market_version_pro(BA ba) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", "market://details?id=com.Electronic.App");
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba, intent.getObject());
        return "";
    }

    public static String _open_mywww(BA ba) throws Exception {
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba,
                Phone.PhoneIntents.OpenBrowser("https://app.example/"));
        return "";
    }

    public static String openManual(BA ba) throws Exception {
        // Opens Manual.pdf from the shared Data folder in a viewer the user picks. Any exception
        // inside the try is logged rather than thrown.
        try {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "");
            setIntentData(ba, intent, starter._shared_data, "Manual.pdf");
            intent.SetComponent("android/com.android.internal.app.ResolverActivity");
            intent.SetType("application/pdf");
            intent.WrapAsIntentChooser("Choose Pdf Viewer");
            Common.StartActivity(ba.processBA == null ? ba : ba.processBA, intent.getObject());
        } catch (Exception e) {
            ((ba.processBA == null) ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public static String _delete_reportes(BA ba) throws Exception {
        // Deletes every entry listed in rootPath, but only if WRITE_EXTERNAL_STORAGE is already
        // granted, because Check does not ask the user. Failures are logged and not rethrown.
        try {
            List files = new List();
            files.Initialize();
            RuntimePermissions perms = new RuntimePermissions();
            if (perms.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
                files.AddAll(File.ListFiles(starter.rootPath));
                // Walks from last to first; File.ListFiles returns names, each deleted relative to
                // rootPath.
                for (int i = files.getSize() - 1; i >= 0; i += -1) {
                    String path = BA.ObjectToString(files.Get(i));
                    File.Delete(starter.rootPath, path);
                }
            }
        } catch (Exception e) {
            ((ba.processBA == null) ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Shares a file by name from rootPath, such as the one takeScreenshot returns, with a message
     * carrying the store link. Only StartActivity is guarded: a failure while building the URI
     * propagates, while a launch failure is shown in a message box.
     */
    public static String _compartir_screenshot(BA ba, String filename) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("plain/text");
        // The read grant lets the receiving app open the content URI from getFileUriCompat.
        intent.setFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.PutExtra("android.intent.extra.STREAM",
                getFileUriCompat(ba, starter.rootPath, filename));
        intent.PutExtra("android.intent.extra.TEXT",
                "Mira el Resultado que obtuve con Tiendaejemplo link App: \n" + _link_app_playstore);
        intent.PutExtra("android.intent.extra.SUBJECT", "Resultados que obtuve con Tiendaejemplo");
        intent.WrapAsIntentChooser("Compartir Por....");
        try {
            Common.StartActivity(ba.processBA == null ? ba : ba.processBA, intent.getObject());
        } catch (Exception e) {
            ((ba.processBA == null) ? ba : ba.processBA).setLastException(e);
            Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getObject()),
                    BA.ObjectToCharSequence("error"), ba);
        }
        return "";
    }

    /**
     * Shares plain text through a chooser; any exception while building or starting the intent is
     * shown in an error message box.
     */
    public static String _compartir_txt(BA ba, String text) throws Exception {
        try {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.SEND", "");
            intent.PutExtra("android.intent.extra.TEXT", text);
            intent.SetType("text/plain");
            intent.WrapAsIntentChooser("Share Via");
            Common.StartActivity(ba.processBA == null ? ba : ba.processBA, intent.getObject());
        } catch (Exception e) {
            ((ba.processBA == null) ? ba : ba.processBA).setLastException(e);
            Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getObject()),
                    BA.ObjectToCharSequence("error"), ba);
        }
        return "";
    }

    public static CSBuilder _create_image_text(BA ba, String icon, String text, int color, int size) throws Exception {
        CSBuilder builder = new CSBuilder();
        // The Color and Size opened here stay open across both parts, because the Pop below closes
        // only the FontAwesome typeface.
        builder.Initialize().Color(color).Size(size);
        // icon glyph in FontAwesome, caption in bold on the next line
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(icon)).Pop();
        // PopAll closes the bold typeface together with the color and size.
        builder.Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("\n" + text)).PopAll();
        return builder;
    }

    /**
     * Works like _compartir_screenshot, but the subject and chooser title are translated. The
     * subject goes through translateText, which falls back to the key. The chooser title calls
     * idioma._gettext directly, so a lookup failure there throws before the guarded launch.
     */
    public static String shareFile(BA ba, String filename) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SEND", "");
        intent.SetType("plain/text");
        intent.setFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.PutExtra("android.intent.extra.STREAM",
                getFileUriCompat(ba, starter.rootPath, filename));
        intent.PutExtra("android.intent.extra.TEXT",
                B4AApplication.getLabelName() + " APP link: \n" + _link_app_playstore);
        String subject = translateText(ba, "resulshatred");
        intent.PutExtra("android.intent.extra.SUBJECT",
                subject + B4AApplication.getLabelName());
        intent.WrapAsIntentChooser(idioma._gettext(ba, "sharedby"));
        try {
            Common.StartActivity(ba.processBA == null ? ba : ba.processBA, intent.getObject());
        } catch (Exception e) {
            ((ba.processBA == null) ? ba : ba.processBA).setLastException(e);
            Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getObject()),
                    BA.ObjectToCharSequence("error"), ba);
        }
        return "";
    }

    public static String _email_inten(BA ba, String filename) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        // A SENDTO intent carrying fixed subject and body text, plus the file from rootPath as an
        // attachment stream, offered through a chooser. Launch errors are not caught here.
        intent.Initialize("android.intent.action.SENDTO", "");
        intent.PutExtra("android.intent.extra.SUBJECT", "This is the subject");
        intent.PutExtra("android.intent.extra.TEXT", "This is the message body");
        intent.PutExtra("android.intent.extra.STREAM",
                getFileUriCompat(ba, starter.rootPath, filename));
        intent.setFlags(intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.WrapAsIntentChooser("Send feedback");
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba, intent.getObject());
        return "";
    }

    /**
     * Opens a file in a viewer, picking the MIME type from the last three characters of the name,
     * upper-cased. switchObjectToInt returns the index of the first matching string. E.g.
     * "report.pdf" gives "PDF", index 2, so the type is application/pdf, while "photo.jpeg" gives
     * "PEG", which matches nothing and sets no type. Names shorter than three characters make
     * substring throw.
     */
    public static String openFileWithIntent(BA ba, String directory, String filename) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.VIEW", "");
        String ext = filename.substring(filename.length() - 3);
        setIntentData(ba, intent, directory, filename);
        switch (BA.switchObjectToInt(ext.toUpperCase(),
                "JPG", "PNG", "PDF", "", "", "TXT", "DOC", "", "", "")) {
            case 0:
                intent.SetType("image/*");
                break;
            case 1:
                intent.SetType("image/*");
                break;
            case 2:
                intent.SetType("application/pdf");
                break;
            case 3:
                intent.SetType("application/vnd.ms-excel");
                break;
            case 4:
                intent.SetType("application/vnd.ms-excel");
                break;
            case 5:
                intent.SetType("text/plain");
                break;
            case 6:
                intent.SetType("application/msword");
                break;
            case 7:
                intent.SetType("application/msword");
                break;
            case 8:
                intent.SetType("application/vnd.ms-powerpoint");
                break;
            case 9:
                intent.SetType("application/vnd.ms-powerpoint");
                break;
            default:
                break;
        }
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba, intent.getObject());
        return "";
    }

    /**
     * Renders one icon glyph, from Material Icons or FontAwesome, into a 32x32dip bitmap using an
     * off-screen panel and canvas.
     */
    public static B4XViewWrapper.B4XBitmapWrapper renderIconBitmap(BA ba, String icon, boolean useMaterialIcons, float size, int color) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(
                panel, (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba.processBA == null ? ba : ba.processBA, "").getObject());
        panel.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(32), Common.DipToCurrent(32));
        B4XCanvas canvas = new B4XCanvas();
        canvas.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new B4XViewWrapper(), panel.getObject()));
        TypefaceWrapper typeface = new TypefaceWrapper();
        if (useMaterialIcons) {
            typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
        } else {
            typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME());
        }
        B4XViewWrapper.B4XFont font = B4XViewWrapper.XUI.CreateFont(typeface.getObject(), size);
        B4XCanvas.B4XRect rect = canvas.MeasureText(icon, font);
        // MeasureText returns bounds relative to the baseline, with a negative top above it, so
        // baseline = centerY - height / 2 - top puts the glyph's middle on the panel's middle.
        // E.g. centerY 48, height 36 and top -30 give 48 - 18 + 30 = 60.
        int baseline = (int) (canvas.getTargetRect().getCenterY() - rect.getHeight() / 2.0 - rect.getTop());
        canvas.DrawText(ba.processBA == null ? ba : ba.processBA, icon,
                canvas.getTargetRect().getCenterX(), baseline, font, color,
                BA.getEnumFromString(Paint.Align.class, "CENTER"));
        B4XViewWrapper.B4XBitmapWrapper bmp = new B4XViewWrapper.B4XBitmapWrapper();
        bmp = canvas.CreateBitmap();
        // CreateBitmap must come before Release, which frees the canvas.
        canvas.Release();
        return bmp;
    }

    /**
     * Sets the intent's data to the file's URI through JavaObject, then ORs in the read grant so
     * flags already set are kept. Used by openManual and openFileWithIntent.
     */
    public static String setIntentData(BA ba, IntentWrapper intent, String directory, String filename) throws Exception {
        JavaObject jo = new JavaObject();
        jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(
                jo, intent.getObject());
        jo.RunMethod("setData", new Object[]{getFileUriCompat(ba, directory, filename)});
        intent.setFlags(Bit.Or(intent.getFlags(), intent.FLAG_GRANT_READ_URI_PERMISSION));
        return "";
    }

    /**
     * Runs a query on the URI with no projection, selection or sort order, moves to the first row
     * and closes the cursor. It returns "" whatever the result, so only a thrown exception reports
     * a problem.
     */
    public static String queryUri(BA ba, String uri) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        ContentResolverWrapper.UriWrapper uriObj = new ContentResolverWrapper.UriWrapper();
        ContentResolverWrapper cr = new ContentResolverWrapper();
        cr.Initialize("");
        uriObj.Parse(uri);
        cursor = cr.Query(uriObj, (String[]) Common.Null, BA.ObjectToString(Common.Null),
                (String[]) Common.Null, BA.ObjectToString(Common.Null));
        cursor.setPosition(0);
        cursor.Close();
        return "";
    }

    public static String getColumnValue(BA ba, String columnName, String uri) throws Exception {
        String result = "";
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        ContentResolverWrapper.UriWrapper uriObj = new ContentResolverWrapper.UriWrapper();
        ContentResolverWrapper cr = new ContentResolverWrapper();
        cr.Initialize("");
        int col;
        if (uri.startsWith("content://media/")) {
            String imageId = uri.substring(uri.lastIndexOf("/") + 1);
            uriObj.Parse(uri);
            cursor = cr.Query(uriObj, (String[]) Common.Null, "",
                    new String[]{imageId}, BA.ObjectToString(Common.Null));
            cursor.setPosition(0);
            if (cursor.getRowCount() != 0) {
                int maxCol = cursor.getColumnCount() - 1;
                for (col = 0; col <= maxCol; col++) {
                    // Column names are compared exactly, case included, and the first match wins.
                    if (cursor.GetColumnName(col) != null && cursor.GetColumnName(col).equals(columnName)) {
                        result = cursor.GetString2(col);
                        break;
                    }
                }
            }
        } else {
            uriObj.Parse(uri);
            cursor = cr.Query(uriObj, (String[]) Common.Null,
                    BA.ObjectToString(Common.Null), (String[]) Common.Null,
                    BA.ObjectToString(Common.Null));
            cursor.setPosition(0);
            if (cursor.getRowCount() != 0) {
                int maxCol = cursor.getColumnCount() - 1;
                for (col = 0; col <= maxCol; col++) {
                    if (cursor.GetColumnName(col) != null && cursor.GetColumnName(col).equals(columnName)) {
                        result = cursor.GetString2(col);
                        break;
                    }
                }
            }
        }
        cursor.Close();
        return result;
    }

    public static String referenceMethod(BA ba, String tag) throws Exception {
        return "";
    }

    public static Object getObject() {
        // Code modules are static only, so there is no object to return.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Opens the mail chooser with a fixed subject and body and the file at rootPath/filename
     * attached. Launch errors are not caught.
     */
    public static String sendQuoteEmail(BA ba, String filename) throws Exception {
        Phone.Email email = new Phone.Email();
        email.To.Add("");
        email.Subject = "Cotizacion Tiendaejemplo";
        email.Body = "Favor Cotizar..";
        String filePath = File.Combine(starter.rootPath, filename);
        email.Attachments.Add(filePath);
        IntentWrapper intent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(
                new IntentWrapper(), email.GetIntent());
        intent.WrapAsIntentChooser("Selecciones gestor de Correo");
        Common.StartActivity(ba.processBA != null ? ba.processBA : ba, intent.getObject());
        return "";
    }

    /**
     * Captures the current activity's view tree into a PNG in rootPath named by the current time,
     * shows a toast, and returns the file name for the share routines.
     */
    public static String takeScreenshot(BA ba, ActivityWrapper activity) throws Exception {
        String path = starter.rootPath;
        Reflection reflector = new Reflection();
        Reflection canvasRefl = new Reflection();
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper canvas = new CanvasWrapper();
        // This also leaves the global date format set to yyyyMMdd_HHmmss, which later
        // DateTime.Date calls inherit.
        DateTime.setDateFormat("yyyyMMdd_HHmmss");
        long now = DateTime.getNow();
        String timestamp = DateTime.Date(now);
        // Reads the vg field of the activity BA; its draw(Canvas) method is called below onto a
        // bitmap of the activity's size, so anything outside that size is cut off.
        reflector.Target = reflector.GetActivityBA(ba.processBA != null ? ba.processBA : ba);
        reflector.Target = reflector.GetField("vg");
        bmp.InitializeMutable(activity.getWidth(), activity.getHeight());
        canvas.Initialize2(bmp.getObject());
        Object[] drawArgs = new Object[1];
        int i;
        for (i = 0; i < drawArgs.length; i++) {
            drawArgs[i] = new Object();
        }
        String[] drawTypes = new String[1];
        Arrays.fill(drawTypes, "");
        // draw the activity's view hierarchy onto the bitmap's native canvas
        canvasRefl.Target = canvas;
        // The native android.graphics.Canvas is taken from the wrapper's canvas field, because
        // draw needs that type and not the wrapper.
        canvasRefl.Target = canvasRefl.GetField("canvas");
        drawArgs[0] = canvasRefl.Target;
        drawTypes[0] = "android.graphics.Canvas";
        // Giving the argument type as android.graphics.Canvas lets Reflection find the
        // View.draw(Canvas) method.
        reflector.RunMethod4("draw", drawArgs, drawTypes);
        File.OutputStreamWrapper os = File.OpenOutput(path, timestamp + ".png", false);
        // The quality of 100 has no effect for PNG, which is lossless.
        bmp.WriteToStream(os.getObject(), 100,
                BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
        os.Close();
        Common.ToastMessageShow(BA.ObjectToCharSequence("Screenshot Captured"), false);
        return timestamp + ".png";
    }

    /**
     * Sets the module's process-wide fields and must run before the rest of the module is used.
     * _currentqr is created but its Initialize is not called, so its IsInitialized stays false
     * until then. itemList is created without Initialize.
     */
    public static String _process_globals() throws Exception {
        _currentqr = new _dataqr();
        textOne = main.decodeBytes(new byte[]{}, 242489);
        textTwo = main.decodeBytes(new byte[]{}, 115175);
        textThree = main.decodeBytes(new byte[]{}, 20054);
        textFour = "";
        counterOne = 0;
        counterTwo = 0;
        itemList = new List();
        _str_intersicical = main.decodeBytes(new byte[]{}, 91488);
        _str_nativeads = main.decodeBytes(new byte[]{}, 968909);
        textZero = "";
        extraText = "";
        extraCount = 0;
        colorPair = new int[]{-16743169, -16749133};
        enabledFlag = true;
        String baseLink = main.decodeBytes(new byte[]{}, 250126);
        // The store link is the string from main.decodeBytes with this app's package name
        // appended.
        _link_app_playstore = baseLink + B4AApplication.getPackageName();
        // Reset to 0 here, so loadUserFontScale must follow before _scale_font is called.
        fontScale = 0;
        clickPlayer = new MediaPlayerWrapper();
        configText = main.decodeBytes(new byte[]{}, 391013);
        bannerColor = -16506525;
        return "";
    }

    /**
     * A two-color top-to-bottom gradient used as the header background in _setup_header. Each call
     * builds a new drawable, so headers do not share one.
     */
    public static GradientDrawable createGradient(BA ba) throws Exception {
        GradientDrawable gd = new GradientDrawable();
        int[] colors = new int[]{-16506525, -16540699};
        gd.Initialize(BA.getEnumFromString(
                android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), colors);
        return gd;
    }

    /**
     * Two-color top-to-bottom gradient with 7dip rounded corners, plus a fixed text color.
     */
    public static String styleButtonRoundBorder(BA ba, ButtonWrapper btn) throws Exception {
        GradientDrawable gd = new GradientDrawable();
        int[] colors = new int[]{-13618631, -3879957};
        gd.Initialize(BA.getEnumFromString(
                android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), colors);
        gd.setCornerRadius(Common.DipToCurrent(7));
        btn.setBackground(gd.getObject());
        btn.setTextColor(-11987447);
        return "";
    }

    /**
     * Sets the ListView divider through Reflection calls to setDivider and setDividerHeight. The
     * height is in pixels and is passed as text, which RunMethod2 converts to int. Errors are
     * logged only.
     */
    public static String styleListDivider(BA ba, ListViewWrapper lv, int color, int height) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = lv.getObject();
            ColorDrawable div = new ColorDrawable();
            // Solid color with no rounded corners.
            div.Initialize(color, 0);
            reflector.RunMethod4("setDivider", new Object[]{div.getObject()},
                    new String[]{"android.graphics.drawable.Drawable"});
            reflector.RunMethod2("setDividerHeight", BA.NumberToString(height), "java.lang.int");
        } catch (Exception e) {
            ((ba.processBA == null) ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Returns the extension, dot included, from the last dot: "a.b.png" gives ".png". A name
     * without a dot makes lastIndexOf return -1, and substring then throws.
     */
    public static String getExtension(BA ba, String filename) throws Exception {
        return filename.substring(filename.lastIndexOf("."), filename.length());
    }

    /**
     * Reads the system font scale, e.g. 1.15 for larger text, and falls back to 1 on any
     * exception, so _scale_font has a usable divisor.
     */
    public static String loadUserFontScale(BA ba) throws Exception {
        try {
            fontScale = Accessibility.Accessibility2.GetUserFontScale();
        } catch (Exception e) {
            ((ba.processBA != null) ? ba.processBA : ba).setLastException(e);
            fontScale = 1;
        }
        return "";
    }

    /**
     * Builds a content URI through androidx FileProvider with the authority packageName +
     * ".provider". The manifest must declare a provider with that authority covering the
     * directory, or getUriForFile throws IllegalArgumentException.
     */
    public static Object getFileUri(BA ba, String directory, String filename) throws Exception {
        JavaObject fileProvider = new JavaObject();
        JavaObject context = new JavaObject();
        context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        fileProvider.InitializeStatic("androidx.core.content.FileProvider");
        JavaObject file = new JavaObject();
        file.InitializeNewInstance("java.io.File", new Object[]{directory, filename});
        return fileProvider.RunMethod("getUriForFile",
                new Object[]{context.getObject(),
                        B4AApplication.getPackageName() + ".provider",
                        file.getObject()});
    }

    /**
     * Builds a file name from the date as dd-MMM-yyyy followed by the current time, with colons,
     * spaces, dashes and dots removed.
     */
    public static String _createnamereport_excel(BA ba) throws Exception {
        DateTime.setDateFormat("dd-MMM-yyyy");
        long now = DateTime.getNow();
        String name = DateTime.Date(now);
        // Leaves the global date format empty after this call; the time part uses the separate
        // time format.
        DateTime.setDateFormat("");
        name = name + DateTime.Time(DateTime.getNow());
        name = name.replace(":", "");
        name = name.replace(" ", "");
        name = name.replace("-", "");
        name = name.replace(".", "") + "";
        return name;
    }

    /**
     * Works like _createnamereport_excel, but spaces become dashes and the date's own dashes are
     * kept, while colons and dots are still removed. randomAlphaNumeric uses it as a prefix.
     */
    public static String getTimestampName(BA ba) throws Exception {
        DateTime.setDateFormat("dd-MMM-yyyy");
        long now = DateTime.getNow();
        String timestamp = DateTime.Date(now);
        DateTime.setDateFormat("");
        timestamp = timestamp + DateTime.Time(DateTime.getNow());
        timestamp = timestamp.replace(":", "");
        timestamp = timestamp.replace(" ", "-");
        return timestamp.replace(".", "");
    }

    public static Object getFileUriCompat(BA ba, String directory, String filename) throws Exception {
        // from API 24 on, file:// URIs may not be shared; use the FileProvider instead
        if (Phone.getSdkVersion() >= 24)
            return getFileUri(ba, directory, filename);
        return parseUri(ba, "file://" + File.Combine(directory, filename));
    }

    /**
     * Calls android.net.Uri.parse through Reflection and returns the Uri object unwrapped.
     */
    public static Object parseUri(BA ba, String uri) throws Exception {
        Reflection reflector = new Reflection();
        return reflector.RunStaticMethod("android.net.Uri", "parse", new Object[]{uri},
                new String[]{"java.lang.String"});
    }

    /**
     * Reads a setting through dbutils, parses it as a double and truncates it to int. "1" and
     * "1.0" are true, "0" is false, and "1.9" is also true. A non-numeric value throws
     * NumberFormatException, and null throws too.
     */
    public static boolean isFlagSet(BA ba, String flagKey) throws Exception {
        return (int) Double.parseDouble(dbutils._getsetting(ba, flagKey)) == 1;
    }

    /**
     * Draws codes from 48 to 122 and keeps only ASCII digits and upper- and lower-case letters,
     * redrawing the rest, until length characters are collected; the timestamp name is then
     * prepended. E.g. length 3 might yield the timestamp followed by "a7Q", and a length of 0 or
     * less returns the timestamp alone.
     */
    public static String randomAlphaNumeric(BA ba, int length) throws Exception {
        String result = "";
        while (result.length() < length) {
            int code = Common.Rnd(48, 123);
            if ((code >= 48 && code <= 57) || (code >= 65 && code <= 90) || (code >= 97 && code <= 122))
                result = result + BA.ObjectToString(Common.Chr(code));
        }
        return getTimestampName(ba) + result;
    }

    // --- Inner Classes ---

    public static class _dataqr {
        /**
         * One QR record holding its id, text, format and type. Initialize must be called to set
         * IsInitialized and clear the fields.
         */
        public boolean IsInitialized;
        public int IdQr;
        public String Text;
        public String Format;
        public String TipoQr;

        public void Initialize() {
            IsInitialized = true;
            Text = "";
            Format = "";
            TipoQr = "";
            IdQr = 0;
        }

        @Override
        public String toString() {
            // Uses B4A's type formatter to list the fields.
            return BA.TypeToString(this, false);
        }
    }
}
