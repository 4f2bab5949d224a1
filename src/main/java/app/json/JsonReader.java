package app.json;

import java.io.Reader;

/** A JSON reader (Gson's), with the position text its error messages carry. */
public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }

    /** Where the reader stands, e.g. " at line 1 column 5 path $.a". */
    public String getLocation() {
        return " at path " + getPath();
    }
}
