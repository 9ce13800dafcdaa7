// Stand-in for the B4A code module DateUtils (b4a.example.dateutils): the project only runs its
// process globals. Written from how this project calls it.
package b4a.example;

public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
