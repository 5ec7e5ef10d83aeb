/*
 * One ActionCallback whose behaviour is picked by a mode byte, applying a stored int value to
 * whatever argument it receives. Modes 3 to 7 read page data through the android.graphics.pdf APIs
 * and convert it into app models: annotations, a text selection, form widgets, links, and text and
 * image contents. Modes 0, 1 and 2 return the value, look it up, or schedule indexes from it; mode
 * 8 and every other mode set a size derived from it. The first and third constructors ignore their
 * object argument and fix the mode; the second lets the caller choose it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.pdf.component.HighlightAnnotation;
import android.graphics.pdf.component.PdfAnnotation;
import android.graphics.pdf.component.StampAnnotation;
import android.graphics.pdf.content.PdfPageGotoLinkContent;
import android.graphics.pdf.content.PdfPageImageContent;
import android.graphics.pdf.content.PdfPageLinkContent;
import android.graphics.pdf.content.PdfPageTextContent;
import android.graphics.pdf.models.FormWidgetInfo;
import android.graphics.pdf.models.selection.PageSelection;
import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PdfAnnotationDispatcher implements ActionCallback {
    /**
     * Chooses the branch of invoke; any value outside 0 to 8, including negatives, falls through
     * to the default branch.
     */
    public final byte mode;
    /**
     * Its role depends on mode: returned as is, passed to lookup, used as a scheduling offset,
     * passed to each page-reader call, or used as a size base.
     */
    public final int value;

    /**
     * Ignores the PrefetchOwner and fixes mode 2, so these instances always schedule indexes.
     */
    public PdfAnnotationDispatcher(PrefetchOwner prefetchOwner, int i) {
        this.mode = (byte) 2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Unboxing throws a NullPointerException on a null argument; otherwise the
                // argument is ignored and the stored value returned.
                Integer num = (Integer) obj;
                num.intValue();
                return Integer.valueOf(this.value);
            case 1:
                // Returns whatever the lookup yields for the stored value, unchanged.
                return ((IndexLookup) obj).lookup(this.value);
            case 2:
                IndexScheduler scheduler = (IndexScheduler) obj;
                // Calls makeCurrent and then restoreCurrent on the current snapshot, passing its
                // read observer, or null when there is no snapshot, before count is read.
                StateSnapshot snapshot = Exceptions.currentSnapshot();
                ActionCallback readObserver;
                if (snapshot != null) {
                    readObserver = snapshot.readObserver();
                } else {
                    readObserver = null;
                }
                Exceptions.restoreCurrent(snapshot, Exceptions.makeCurrent(snapshot), readObserver);
                int count = scheduler.count;
                // A count of -1 is treated as 2, so value 10 schedules 10 and 11; any other count
                // n schedules value through value + n - 1, and zero schedules nothing.
                if (count == -1) {
                    count = 2;
                }
                for (int i2 = 0; i2 < count; i2++) {
                    scheduler.schedule(i2 + this.value);
                }
                return Unit.INSTANCE;
            case 3:
                AnnotatedPage page = (AnnotatedPage) obj;
                // Each getClass call on a freshly cast object only makes a null argument fail at
                // once with a NullPointerException.
                page.getClass();
                Iterable annotations = page.getAnnotations();
                ArrayList annotationEntries = new ArrayList(CollectionSizes.sizeOrDefault(annotations, 10));
                Iterator it = annotations.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    // The pair's first element becomes the label as text; String.valueOf turns a
                    // null key into "null".
                    String valueOf = String.valueOf(pair.first);
                    PdfAnnotation pdfAnnotation = (PdfAnnotation) pair.second;
                    pdfAnnotation.getClass();
                    // Only stamp and highlight annotations have converters. Any other subclass is
                    // passed to throwUnsupported with its simple class name, and invoke then
                    // returns null, dropping entries already built.
                    boolean z = pdfAnnotation instanceof StampAnnotation;
                    int i3 = this.value;
                    PairFunction converter;
                    if (z) {
                        converter = Alignment2.STAMP_CONVERTER;
                    } else if (pdfAnnotation instanceof HighlightAnnotation) {
                        converter = Alignment2.HIGHLIGHT_CONVERTER;
                    } else {
                        ThrowHelpers.throwUnsupported(TextUtil.join("PdfAnnotation :: ", pdfAnnotation.getClass().getSimpleName(), " is not supported!"));
                        return null;
                    }
                    // Each converter receives the annotation and the stored value, so entries come
                    // out in the source order.
                    annotationEntries.add(new LabeledValue(valueOf, (AnnotationData) converter.apply(pdfAnnotation, Integer.valueOf(i3))));
                }
                return annotationEntries;
            case 4:
                PdfPageReader selectionReader = (PdfPageReader) obj;
                selectionReader.getClass();
                // Selects text with the stored value between the fixed SelectionPoints start and
                // end; no selection yields null rather than an empty model.
                PageSelection selection = selectionReader.selectText(this.value, SelectionPoints.start(), SelectionPoints.end());
                if (selection == null) {
                    return null;
                }
                return PdfModelConverter.toSelection(selection);
            case 5:
                PdfPageReader formReader = (PdfPageReader) obj;
                formReader.getClass();
                // Passes an empty int array together with the value; each FormWidgetInfo is
                // converted one to one, keeping order.
                Iterable widgets = formReader.getFormWidgets(new int[0], this.value);
                widgets.getClass();
                ArrayList widgetList = new ArrayList(CollectionSizes.sizeOrDefault(widgets, 10));
                Iterator it2 = widgets.iterator();
                while (it2.hasNext()) {
                    FormWidgetInfo formWidgetInfo = (FormWidgetInfo) it2.next();
                    formWidgetInfo.getClass();
                    widgetList.add(PdfModelConverter.toFormWidget(formWidgetInfo));
                }
                return widgetList;
            case 6:
                PdfPageReader linkReader = (PdfPageReader) obj;
                linkReader.getClass();
                int i4 = this.value;
                Iterable gotoLinks = linkReader.getGotoLinks(i4);
                // A null result from either reader call becomes this shared EMPTY list rather than
                // a new empty list.
                List emptyLinks = EmptyListHolder.EMPTY;
                List gotoLinkList;
                if (gotoLinks != null) {
                    ArrayList gotoLinkItems = new ArrayList(CollectionSizes.sizeOrDefault(gotoLinks, 10));
                    Iterator it3 = gotoLinks.iterator();
                    while (it3.hasNext()) {
                        PdfPageGotoLinkContent pdfPageGotoLinkContent = (PdfPageGotoLinkContent) it3.next();
                        pdfPageGotoLinkContent.getClass();
                        // Conversion needs hasExtension(13); when it is false throwUnsupported
                        // runs and invoke returns null, discarding links gathered so far.
                        if (StringResources.hasExtension(13)) {
                            List<RectF> bounds = pdfPageGotoLinkContent.getBounds();
                            bounds.getClass();
                            PdfPageGotoLinkContent.Destination destination = pdfPageGotoLinkContent.getDestination();
                            destination.getClass();
                            if (StringResources.hasExtension(13)) {
                                // Each goto link keeps its bounds and a destination built from
                                // page number, x, y and zoom.
                                gotoLinkItems.add(new GotoLinkData(bounds, new LinkDestination(destination.getPageNumber(), destination.getXCoordinate(), destination.getYCoordinate(), destination.getZoom())));
                            } else {
                                ThrowHelpers.throwUnsupported("Operation supported above S");
                                return null;
                            }
                        } else {
                            ThrowHelpers.throwUnsupported("Operation supported above S");
                            return null;
                        }
                    }
                    gotoLinkList = gotoLinkItems;
                } else {
                    gotoLinkList = emptyLinks;
                }
                // Plain links are read with the same value and each becomes its bounds plus its
                // URI, which must be non-null.
                Iterable links = linkReader.getLinks(i4);
                List linkList;
                if (links != null) {
                    ArrayList linkItems = new ArrayList(CollectionSizes.sizeOrDefault(links, 10));
                    Iterator it4 = links.iterator();
                    while (it4.hasNext()) {
                        PdfPageLinkContent pdfPageLinkContent = (PdfPageLinkContent) it4.next();
                        pdfPageLinkContent.getClass();
                        if (StringResources.hasExtension(13)) {
                            List<RectF> bounds2 = pdfPageLinkContent.getBounds();
                            bounds2.getClass();
                            Uri uri = pdfPageLinkContent.getUri();
                            uri.getClass();
                            linkItems.add(new ExternalLinkData(bounds2, uri));
                        } else {
                            ThrowHelpers.throwUnsupported("Operation supported above S");
                            return null;
                        }
                    }
                    linkList = linkItems;
                } else {
                    linkList = emptyLinks;
                }
                // Goto links come first and plain links second in the result.
                return new PageLinks(gotoLinkList, linkList);
            case 7:
                PdfPageReader contentReader = (PdfPageReader) obj;
                contentReader.getClass();
                int i5 = this.value;
                // Each text content is converted one to one; image contents are handled separately
                // below.
                Iterable textContents = contentReader.getTextContents(i5);
                List emptyContents = EmptyListHolder.EMPTY;
                List textList;
                if (textContents != null) {
                    ArrayList textItems = new ArrayList(CollectionSizes.sizeOrDefault(textContents, 10));
                    Iterator it5 = textContents.iterator();
                    while (it5.hasNext()) {
                        PdfPageTextContent pdfPageTextContent = (PdfPageTextContent) it5.next();
                        pdfPageTextContent.getClass();
                        textItems.add(PdfModelConverter.toTextContent(pdfPageTextContent));
                    }
                    textList = textItems;
                } else {
                    textList = emptyContents;
                }
                Iterable imageContents = contentReader.getImageContents(i5);
                List imageList;
                if (imageContents != null) {
                    ArrayList imageItems = new ArrayList(CollectionSizes.sizeOrDefault(imageContents, 10));
                    Iterator it6 = imageContents.iterator();
                    while (it6.hasNext()) {
                        PdfPageImageContent pdfPageImageContent = (PdfPageImageContent) it6.next();
                        pdfPageImageContent.getClass();
                        if (StringResources.hasExtension(13)) {
                            // Alt text is only required to be non-null; every image becomes the
                            // same EmptyMarker kind, so the list holds one marker per image and no
                            // image data.
                            pdfPageImageContent.getAltText().getClass();
                            imageItems.add(new EmptyMarker((byte) 18));
                        } else {
                            ThrowHelpers.throwUnsupported("Operation supported above S");
                            return null;
                        }
                    }
                    imageList = imageItems;
                } else {
                    imageList = emptyContents;
                }
                // Text contents come first and image contents second in the result.
                return new PageContents(textList, imageList);
            case 8:
                // Mode 8 sets the size to value + 1, so 4 gives 5.0; the default branch uses value
                // + 12, so 4 gives 16.0.
                SizeSetter.apply((SizeTarget) obj, this.value + 1.0f);
                return Unit.INSTANCE;
            default:
                SizeSetter.apply((SizeTarget) obj, this.value + 12.0f);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller chooses the mode byte directly.
     */
    public PdfAnnotationDispatcher(int i, byte b) {
        this.mode = b;
        this.value = i;
    }

    /**
     * Ignores the loader and fixes mode 5, the form-widget branch.
     */
    public PdfAnnotationDispatcher(int i, PdfDocumentLoader pdfDocumentLoader) {
        this.mode = (byte) 5;
        this.value = i;
    }
}
