package com.cc.imagetopdf.jpgtopdf.activities;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * kind decides what a(), d() and g() do; b() is the same for every kind.
 */
public final class CallbackAdapter {
    public final int kind;
    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public void a() {
        switch (this.kind) {
            case 0:
                // Only kind 0 reacts here; all other kinds ignore the call.
                ViewPdf.onInitComplete();
                return;
            default:
                return;
        }
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        za.o_2.a builder = new za.o_2.a();
        // Reads a single JSON object. Keys may come in any order, and unknown keys are skipped so
        // extra fields do not break parsing.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String str = "uuid";
            String str2 = "size";
            String str3 = "name";
            String nextName = jsonReader.nextName();
            if (nextName.equals("baseAddress")) {
                builder.a = Long.valueOf(jsonReader.nextLong());
            } else if (nextName.equals(str3)) {
                String nextString = jsonReader.nextString();
                if (nextString != null) {
                    builder.c = nextString;
                } else {
                    throw new NullPointerException("Null name");
                }
            } else if (nextName.equals(str2)) {
                builder.b = Long.valueOf(jsonReader.nextLong());
            } else if (nextName.equals(str)) {
                // The uuid value arrives as Base64 text; the decoded bytes are turned into a
                // string using the charset below.
                byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                Charset charset = za.b0_2.a;
                builder.d = new String(decoded, charset);
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public Object d(Object obj) {
        switch (this.kind) {
            case 2:
                Cursor cursor = (Cursor) obj;
                // Kind 2 returns the first column of the first row, or 0 when there are no rows.
                // Kind 3 is true only when at least one row exists.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
            case 3:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                kc.b_2 message = (kc.b_2) obj;
                kb.h_2 encoder = jc.p_2.a_4;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // A failed encode is ignored, and the bytes written so far are returned,
                    // possibly none.
                    encoder.a(message, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public void g(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a String event name; every other kind expects a Throwable, and
                // any other type throws ClassCastException.
                ac.w_2.A("Event Triggered: " + ((String) obj));
                return;
            default:
                ac.w_2.C("Impressions store read fail: " + ((Throwable) obj).getMessage());
                return;
        }
    }
    */
}
