package app.media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaSet {

	public static final int DEFAULT_VALUE = 0;
	public final ContextProvider source;
	public final List<MediaItem> items;
	public final MediaFilter filter;
	public final String title;

	static {
		Collections.unmodifiableList(new ArrayList<>());
	}

	public MediaSet(ContextProvider source, List<MediaItem> mediaItem, MediaFilter filter, String title) {
		this.source = source;
		// Keeps the caller's list itself, so later changes to that list show through here.
		this.items = mediaItem;
		this.filter = filter;
		this.title = title;
	}

	public static final class Builder {
		public ContextProvider source;
		public final ArrayList items;
		public MediaFilter filter;
		public String title;

		public Builder() {
			source = null;
			this.items = new ArrayList();
			filter = null;
			// A fresh builder has no source or filter, an empty item list and an empty title.
			title = "";
		}
	}

}
