/*
 * Turns a trailing newline, typed or scanned into an EditText, into a submit event. The newline is
 * stripped, the remaining text is selected and the supplied action runs. The watcher rewrites the
 * EditText given to the constructor, so it must be attached to that same field.
 */
package antara.systemhaus.com.android_pre_po_release.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherMethodUtil implements TextWatcher {

    private EditText editText;

    private ActionFunction action;

    public TextWatcherMethodUtil(EditText editText, ActionFunction action) {
        this.editText = editText;
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // A lone newline is cleared without running the action. The setText call re-enters this
        // watcher, which then sees length 0 and returns.
        if (editable.length() == 1 && '\n' == editable.charAt(editable.length()-1)) {
            editText.setText("");
        }

        if (editable.length() == 0) {
            return;
        }

        // Only a newline at the end counts. For example, "1234\n" becomes "1234" and the action
        // fires. The re-entrant call then finds no trailing newline, so the action does not fire
        // twice.
        if (editable.charAt(editable.length()-1) == '\n') {

            String content = editable.subSequence(0,editable.length()-1).toString();
            if (content.length() > 0) {
                editText.setText(content);
                // Selecting the whole text lets the next scan or typed entry replace it.
                editText.setSelection(0,content.length());
                action.execute();
            }
        }
    }


}
