/*
 * Converts a source object into an Android PDF annotation, with the branch chosen by the kind byte
 * fixed at construction. Kind 0 casts the source to eh1 and builds a HighlightAnnotation from its
 * list and color. Every other kind casts it to tc4 and builds a StampAnnotation, rebuilding each
 * of its page objects as a PdfPagePathObject. The args array passed to h is never read.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.pdf.component.HighlightAnnotation;
import android.graphics.pdf.component.PdfPagePathObject;
import android.graphics.pdf.component.StampAnnotation;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationFactory implements of0 {
   /**
    * Read only by h: 0 yields a highlight, and any other value yields a stamp.
    */
   public final byte kind;

   public AnnotationFactory(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object h(Object source, Object[] args) {
      switch(this.kind) {
      case 0: {
         eh1 highlight = (eh1)source;
         List bounds = highlight.p;
         HighlightAnnotation annotation = new HighlightAnnotation(bounds);
         annotation.setColor(highlight.q);
         return annotation;
      }
      default: {
         tc4 stamp = (tc4)source;
         RectF bounds = stamp.p;
         StampAnnotation annotation = new StampAnnotation(bounds);
         ArrayList objects = stamp.q;
         int objectCount = objects.size();
         int objectIndex = 0;

         while(objectIndex < objectCount) {
            Object objectItem = objects.get(objectIndex);
            objectIndex++;
            f73 pdfObject = (f73)objectItem;
            // Only path objects can be converted; anything else aborts the stamp.
            if (!(pdfObject instanceof g63)) {
               al3.o(StringFormat.concat("PdfObject :: ", pdfObject.getClass().getSimpleName(), " is not supported!"));
               // The annotation, with any paths already added to it, is dropped here, so the
               // caller receives null rather than a partial stamp.
               annotation = null;
               break;
            }

            g63 pathObject = (g63)pdfObject;
            ArrayList inputs = pathObject.q;
            Path path = new Path();
            int inputCount = inputs.size();
            int inputIndex = 0;

            while(inputIndex < inputCount) {
               Object inputItem = inputs.get(inputIndex);
               inputIndex++;
               e63 input = (e63)inputItem;
               int command = input.q;
               float y = input.p;
               float x = input.o;
               // Command 0 starts a new contour at the point and 1 draws a line to it from the
               // last point. Any other command value adds nothing to the path.
               if (command == 0) {
                  path.moveTo(x, y);
                  continue;
               }

               if (command == 1) {
                  path.lineTo(x, y);
               }
            }

            PdfPagePathObject pagePathObject = new PdfPagePathObject(path);
            // Stroke width and fill color are copied from the g63 object, so every path in one
            // stamp keeps its own styling.
            pagePathObject.setStrokeWidth(pathObject.p);
            pagePathObject.setFillColor(pathObject.o);
            pagePathObject.setRenderMode(0);
            annotation.addObject(pagePathObject);
         }

         return annotation;
      }
      }
   }
}
