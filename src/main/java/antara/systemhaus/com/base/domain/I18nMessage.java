/*
 * Assembles one text from string resources in a shared buffer. concat appends a resource as it is.
 * concatI18n opens a Template that collects resource strings as format arguments; on end it
 * formats its resource with them, appends the result and returns to the builder. Pieces therefore
 * appear in call order, and getResult reads the whole buffer.
 */
package antara.systemhaus.com.base.domain;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a message from string resources, e.g.
 * concatI18n(O_CAMPO_X_DEVE_ESTAR_PREENCHIDO).with(CLASSIFICADOR).end() fills the template's
 * placeholder with the field's name.
 */
public class I18nMessage {

    private final Context context;

    private final StringBuilder result = new StringBuilder();

    private I18nMessage(Context context) {
        this.context = context;
    }

    public static I18nMessage create(Context context) {
        return new I18nMessage(context);
    }

    public I18nMessage concat(int resId) {
        result.append(context.getString(resId));
        return this;
    }

    public Template concatI18n(int resId) {
        return new Template(resId);
    }

    public String getResult() {
        return result.toString();
    }

    public class Template {

        private final int resId;

        private final List<Object> args = new ArrayList<>();

        private Template(int resId) {
            this.resId = resId;
        }

        public Template with(int argResId) {
            args.add(context.getString(argResId));
            return this;
        }

        public I18nMessage end() {
            // Arguments fill the placeholders in the order with was called; a Template whose end
            // is never called appends nothing.
            result.append(context.getString(resId, args.toArray()));
            return I18nMessage.this;
        }
    }
}
