package com.cc.imagetopdf.jpgtopdf.activities;

import ads.AdDismissListener;

import android.text.TextUtils;
import android.util.JsonReader;

// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import campaigns.ConfigEntry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;

import encoding.DataEncoder;

import java.io.IOException;

import listeners.Notifier;

import messaging.ViewFinder;

import model.ImmutableItems;
import model.ThreadInfo;

import parsers.MultiParser;

import reports.ReportJsonParser;

import streams.Condition;
import streams.Mapper;
import streams.Task;

import textutil.Strings;

import v4.CompletionCallback;

import wrappers.ValueHolder;
*/

/**
 * One object serves several callback interfaces. kind matters only in onDone, create and test;
 * parse, map and run ignore it.
 */
public final class MultiPurposeHandler implements AdDismissListener {
    public final int kind;

    public MultiPurposeHandler(int i) {
        this.kind = i;
    }

    @Override
    public void onDone() {
        switch (this.kind) {
            case 0:
                // Reading the static field makes sure the class is initialized
                int i = MainActivity.NO_FLAGS;
                return;
            default:
                int mergeInit = MergeFileActivity.CLASS_INIT;
                return;
        }
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonParser.REPORT_ENCODER;
        // Reads one JSON object into a ThreadInfo. Unknown keys are skipped, and a repeated key
        // keeps its last value.
        jsonReader.beginObject();
        ImmutableItems frames = null;
        String name = null;
        Integer importance = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Throws NullPointerException on a null key before the switch.
            nextName.getClass();
            switch (nextName) {
                case "frames":
                    frames = ReportJsonParser.parseArray(jsonReader, new MultiParser(3));
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        name = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "importance":
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects every missing key, so one error names them all, for example "Missing required
        // properties: name frames".
        String missing = "";
        if (name == null) {
            missing = missing + " name";
        }
        if (importance == null) {
            missing = missing + " importance";
        }
        if (frames == null) {
            missing = Strings.concat(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new ThreadInfo(name, importance.intValue(), frames);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public Object map(Object obj) {
        return ((ValueHolder) obj).getValue();
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(lookup);
            default:
                return FirebaseInstallationsRegistrar.a(lookup);
        }
    }

    @Override
    public void run() {
        ViewFinder.logMessage("Rate limiter client write success");
    }

    @Override
    public boolean test(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 6:
                ConfigEntry entry = (ConfigEntry) obj;
                if (!TextUtils.isEmpty(entry.getId()) && !TextUtils.isEmpty(entry.getPayload().getName())) {
                    result = true;
                }
                return result;
            default:
                return true ^ ((Boolean) obj).booleanValue();
        }
    }
    */
}
