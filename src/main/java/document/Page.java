package document;

import java.util.ArrayList;

import elements.PageElement;

/**
 * One page of the PDF being signed: the elements (signatures, images) placed on it.
 */
public class Page {
    public final ArrayList<PageElement> elements = new ArrayList<>();
}
