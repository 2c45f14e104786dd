package app.pdf.password;

import app.document.dao.DocumentInfo;

import gg.j_2;

/**
 * True when the entry's u equals this document's title, compared by value.
 */
public final class PathMatchPredicate extends gg.k_2 implements fg.l_2 {
	public final DocumentInfo item;

	public PathMatchPredicate(DocumentInfo item) {
		super(1);
		this.item = item;
	}

	@Override
	public final Object b(Object value) {
		uf.f_2 pair = (uf.f_2) value;
		j_2.f(pair, "pair");
		return Boolean.valueOf(j_2.a(pair.u, this.item.title));
	}
}
