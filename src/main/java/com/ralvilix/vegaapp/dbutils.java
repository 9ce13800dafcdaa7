/*
 * Keeps the app's single SQLite connection and the helpers the screens use on it. _process_globals
 * opens the file and runs the asset script only when the file was absent. main's Activity_Create
 * then calls _initsettings and _updatedb_version, so every start adds any missing Config rows and
 * tdata columns. Queries go through _database, and settings are read and written by key in Config.
 * _save_tables2txt and _import_txt2table carry a table through a tab-separated text file, with
 * _escape and _unescape as a matching pair.
 */
package com.ralvilix.vegaapp;

import android.database.Cursor;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.ArrayList;

/**
 * The app's database, vegaqr.db in the internal folder: its schema and seed rows come from the
 * asset vegaqr.sql when the database is new. Settings are rows of Config(Parametro, Valor).
 */
public class dbutils {
    /**
     * Opened by _process_globals. Every other method here uses it, so none of them may run before
     * the process globals.
     */
    public static SQL _database = null;
    public static final String _dbname = "vegaqr.db";
    /** The settings that every database holds, with their first values. */
    private static final String[][] settings = {{"Lenguaje", "xxx"}, {"ColorButton", "-16743169,-16749133"},
            {"CntIntersticial", "1"}, {"WriteCod_duplicado", "0"}, {"Openlink", "0"}, {"FechaInstall", "XXX"},
            {"Flag_Evaluo", "0"}, {"EbaySpIndex", "0"}, {"EbayPage", "https://www.ebay.com"}};

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        // Checked before Initialize, because Initialize with create set to true makes the file,
        // after which it would always exist.
        boolean isNew = !File.Exists(File.getDirInternal(), _dbname);
        _database = new SQL();
        _database.Initialize(File.getDirInternal(), _dbname, true);
        if (isNew)
            _execscript("vegaqr.sql");
        return "";
    }

    /** Runs the statements of an SQL file in the assets, each ending with ";" at the end of a line. */
    private static void _execscript(String asset) throws Exception {
        File.TextReaderWrapper tr = new File.TextReaderWrapper();
        tr.Initialize(File.OpenInput(File.getDirAssets(), asset).getObject());
        _database.BeginTransaction();
        try {
            // The pattern takes the semicolon, any blanks and the line break together, so a
            // semicolon inside a line does not split. Example: A, semicolon, line break, B,
            // semicolon gives A and B followed by its semicolon, because no line break follows the
            // last one.
            for (String statement : tr.ReadAll().split(";\\s*\\n"))
                if (statement.trim().length() > 0)
                    _database.ExecNonQuery(statement);
            // Only marks success. The EndTransaction in finally then commits, or rolls back if any
            // statement threw.
            _database.TransactionSuccessful();
        } finally {
            _database.EndTransaction();
        }
    }

    /** Adds the settings that are missing, with their first values. */
    public static String _initsettings(BA _ba, boolean _firsttime) throws Exception {
        // With OR IGNORE, a row that the Config constraints reject as a duplicate is skipped, so
        // values already stored are kept on every start.
        for (String[] s : settings)
            _database.ExecNonQuery2("INSERT OR IGNORE INTO Config (Parametro, Valor) VALUES (?, ?)", new Object[]{s[0], s[1]});
        return "";
    }

    /** Brings a database of an older version to the schema: the tables and tdata's columns it lacks. */
    public static String _updatedb_version(BA _ba) throws Exception {
        List cols = _querylist(_ba, "PRAGMA table_info(tdata)");
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < cols.getSize(); i++)
            names.add(String.valueOf(((Map.MyMap) cols.Get(i)).get("name")));
        // Each ALTER runs only when its column is absent, so calling this on every start is
        // repeatable.
        if (!names.contains("Favorito"))
            _database.ExecNonQuery("ALTER TABLE tdata ADD COLUMN Favorito INTEGER NOT NULL DEFAULT 0");
        if (!names.contains("TipoQr"))
            _database.ExecNonQuery("ALTER TABLE tdata ADD COLUMN TipoQr TEXT");
        return "";
    }

    /** The first column of the first row, or null when there is no row. */
    public static String _queryvalue(BA _ba, String _query) throws Exception {
        return _database.ExecQuerySingleResult(_query);
    }

    public static String _getsetting(BA _ba, String _key) throws Exception {
        return _database.ExecQuerySingleResult2("SELECT Valor FROM Config WHERE Parametro = ?", new String[]{_key});
    }

    public static String _savesbuttonurls(BA _ba, String _key, String _value) throws Exception {
        // INSERT OR REPLACE both creates and updates a setting; main stores every Config value
        // through it.
        _database.ExecNonQuery2("INSERT OR REPLACE INTO Config (Parametro, Valor) VALUES (?, ?)", new Object[]{_key, _value});
        return "";
    }

    /** The rows of the query, each a Map of column name to value. */
    public static List _querylist(BA _ba, String _query) throws Exception {
        List result = new List();
        result.Initialize();
        try (Cursor c = _database.ExecQuery(_query)) {
            while (c.moveToNext()) {
                Map m = new Map();
                m.Initialize();
                for (int i = 0; i < c.getColumnCount(); i++)
                    m.Put(c.getColumnName(i), c.getString(i));
                result.Add(m.getObject());
            }
        }
        return result;
    }

    private static String _escape(String v) {
        // \N stands for NULL. A stored text made of a backslash and N is written as \\N, so the
        // two never collide.
        if (v == null)
            return "\\N";
        // Backslashes are doubled first; doing that later would double the ones just added for tab
        // and line ends. Example: a, tab, b becomes the four characters a, backslash, t, b.
        return v.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String _unescape(String v) {
        if (v.equals("\\N"))
            return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char ch = v.charAt(i);
            // A backslash before t, n or r gives that control character; before anything else it
            // gives that character, so two backslashes give one. A lone backslash at the end is
            // kept.
            if (ch == '\\' && i + 1 < v.length()) {
                char n = v.charAt(++i);
                sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Writes the table as <table>.txt into the data folder: a line of column names, then a line a
     * row, the values separated by tabs (tab, line end and backslash escaped, \N for null).
     */
    public static String _save_tables2txt(BA _ba, String _table) throws Exception {
        File.TextWriterWrapper tw = new File.TextWriterWrapper();
        tw.Initialize(File.OpenOutput(starter._shared_data, _table + ".txt", false).getObject());
        try (Cursor c = _database.ExecQuery("SELECT * FROM " + _table)) {
            tw.Write(String.join("\t", c.getColumnNames()) + Common.CRLF);
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++)
                    row[i] = _escape(c.getString(i));
                tw.Write(String.join("\t", row) + Common.CRLF);
            }
        }
        tw.Close();
        return "";
    }

    /**
     * Reads <table>.txt of the data folder (as _save_tables2txt writes it) into the table. The rows
     * are added with new ids; the only caller passes false for _deleteexisting.
     */
    public static String _import_txt2table(BA _ba, String _table, boolean _deleteexisting) throws Exception {
        File.TextReaderWrapper tr = new File.TextReaderWrapper();
        tr.Initialize(File.OpenInput(starter._shared_data, _table + ".txt").getObject());
        String[] lines = tr.ReadAll().split("\n");
        // Limit -1 keeps trailing empty fields, so a row that ends in an empty value still has one
        // field per column.
        String[] columns = lines[0].split("\t", -1);
        String key = "";
        List info = _querylist(_ba, "PRAGMA table_info(" + _table + ")");
        for (int i = 0; i < info.getSize(); i++) {
            Map.MyMap m = (Map.MyMap) info.Get(i);
            if ("1".equals(m.get("pk")))
                key = String.valueOf(m.get("name"));
        }
        _database.BeginTransaction();
        try {
            for (int l = 1; l < lines.length; l++) {
                if (lines[l].isEmpty())
                    continue;
                String[] values = lines[l].split("\t", -1);
                ArrayList<String> names = new ArrayList<>();
                ArrayList<Object> args = new ArrayList<>();
                for (int i = 0; i < columns.length; i++) {
                    if (columns[i].equals(key))
                        continue;
                    names.add(columns[i]);
                    // A line with fewer fields than the header throws here, and the whole import
                    // rolls back.
                    args.add(_unescape(values[i]));
                }
                // One ? per kept column; three columns give ?, ?, ?.
                String marks = String.join(", ", java.util.Collections.nCopies(names.size(), "?"));
                _database.ExecNonQuery2("INSERT INTO " + _table + " (" + String.join(", ", names) + ") VALUES (" + marks + ")", args.toArray());
            }
            _database.TransactionSuccessful();
        } finally {
            _database.EndTransaction();
        }
        return "";
    }
}
