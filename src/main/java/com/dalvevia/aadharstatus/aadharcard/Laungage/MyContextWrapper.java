package com.dalvevia.aadharstatus.aadharcard.Laungage;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the locale of the chosen language.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * With no language yet (the first start) the context stays as it is.
     */
    public static ContextWrapper wrap(Context context, String language) {
        if (language != null) {
            // A copy of the current configuration, so only the locale differs and the resources'
            // own configuration stays as it was.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            // createConfigurationContext returns a new context; the one passed in is not changed.
            context = context.createConfigurationContext(configuration);
        }
        return new MyContextWrapper(context);
    }
}
