/*
 * Creates views in two ways: fixed factory methods for common widgets, and a reflective path. The
 * reflective path loads a View class by name, looks up its (Context, AttributeSet) constructor and
 * caches it for later calls.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvovia.sytevan.R;

import java.lang.reflect.Constructor;

public class ViewInflater {

    public static final String[] VIEW_PACKAGE_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    public static final Class[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};

    public static final int[] ON_CLICK_ATTRS = {android.R.attr.onClick};

    public static final ConstructorCache CONSTRUCTOR_CACHE = new ConstructorCache(0);

    public final Object[] constructorArgs = new Object[2];

    public TextViewWidget createTextView(Context context, AttributeSet attrs) {
        return new TextViewWidget(context, attrs);
    }

    public ButtonCompat createButton(Context context, AttributeSet attrs) {
        return new ButtonCompat(context, attrs, R.attr.buttonStyle);
    }

    public CheckBoxCompat createCheckBox(Context context, AttributeSet attrs) {
        return new CheckBoxCompat(context, attrs);
    }

    public ImageViewWidget createImageView(Context context, AttributeSet attrs) {
        return new ImageViewWidget(context, attrs);
    }

    public SpinnerCompat createSpinner(Context context, AttributeSet attrs) {
        return new SpinnerCompat(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        ConstructorCache cache = CONSTRUCTOR_CACHE;
        // The cache key is the bare name without the prefix. Once a name resolves under one
        // prefix, later calls reuse that constructor whatever prefix they pass.
        Constructor constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                String qualifiedName = prefix != null ? prefix.concat(name) : name;
                // The class is loaded without initialisation through the context's class loader,
                // and asSubclass rejects classes that are not Views.
                Class clazz = Class.forName(qualifiedName, false, context.getClassLoader()).asSubclass(View.class);
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
