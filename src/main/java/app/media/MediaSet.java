/*
 * Holds a TimeWindow, a list of LogSourceMetrics, a GlobalMetrics and a title in final fields. The
 * nested Builder keeps the same four values in mutable fields. It starts with a null source and
 * filter, an empty item list and a blank title.
 */
package app.media;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaSet {

	public static final int DEFAULT_VALUE = 0;
	public final TimeWindow source;
	public final List<LogSourceMetrics> items;
	public final GlobalMetrics filter;
	public final String title;

	static {
		Collections.unmodifiableList(new ArrayList<>());
	}

	public MediaSet(TimeWindow source, List<LogSourceMetrics> mediaItem, GlobalMetrics filter, String title) {
		this.source = source;
		// The caller's list reference is stored without copying, so later changes to that list
		// show through items.
		this.items = mediaItem;
		this.filter = filter;
		this.title = title;
	}

	public static final class Builder {
		public TimeWindow source;
		public final ArrayList items;
		public GlobalMetrics filter;
		public String title;

		public Builder() {
			source = null;
			this.items = new ArrayList();
			filter = null;
			title = "";
		}
	}

}
