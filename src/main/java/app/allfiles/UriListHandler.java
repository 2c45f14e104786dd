/*
 * A Kotlin function reference bound to an AllToolsFragment that receives a list of image Uris. It
 * stores the list in the fragment's selectedUris and opens SwapImageActivity, passing the images
 * as a string list under "mimages" and "from" set to "convert". How each Uri becomes a string
 * depends on the Android SDK level.
 */
package app.allfiles;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.cc.imagetopdf.jpgtopdf.activities.SwapImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UriListHandler extends FunctionReferenceImpl implements Function1 {
    public UriListHandler(AllToolsFragment allToolsFragment) {
        super(1, allToolsFragment, AllToolsFragment.class, "handleImageList", "handleImageList(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        AllToolsFragment allToolsFragment = (AllToolsFragment) this.receiver;
        allToolsFragment.selectedUris = list;
        Intent intent = new Intent(allToolsFragment.requireContext(), (Class<?>) SwapImageActivity.class);
        // Above API 29, each Uri is queried for its _data column. A Uri whose query returns null
        // or no rows is skipped, so three Uris with one unresolved give two entries.
        if (Build.VERSION.SDK_INT > 29) {
            // Newer versions resolve each content Uri to its file path
            Context applicationContext = allToolsFragment.requireContext();
            ArrayList arrayList = new ArrayList();
            for (Uri uri : (List<Uri>) list) {
                boolean hasRow = true;
                ContentResolver contentResolver = applicationContext.getContentResolver();
                String[] projection = {"_data"};
                Cursor query = contentResolver.query(uri, projection, null, null, null);
                if (query != null) {
                    try {
                        if (!query.moveToFirst()) {
                            hasRow = false;
                        }
                        if (hasRow) {
                            // getColumnIndexOrThrow throws if the provider has no _data column.
                            // The finally block still closes the cursor before the exception
                            // leaves.
                            String string = query.getString(query.getColumnIndexOrThrow("_data"));
                            arrayList.add("file://" + string);
                        }
                    } finally {
                        query.close();
                    }
                }
            }
            intent.putStringArrayListExtra("mimages", arrayList);
        } else {
            // At API 29 and below, each Uri is passed as its own string form, one entry for each
            // input and in the same order.
            ArrayList arrayList2 = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList2.add(((Uri) it.next()).toString());
            }
            intent.putStringArrayListExtra("mimages", arrayList2);
        }
        intent.putExtra("from", "convert");
        allToolsFragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
