// Stand-in for the B4X code module B4XCollections: the project only runs its process globals.
// Written from how this project calls it.
package com.ralvilix.vegaapp;

public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }
}
