package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Static helpers that build a title-less dialog from a layout and bind its widgets by id: each
 * binder finds the view, sets its starting state and attaches a listener. Every id must exist in
 * the dialog's content, since each found view is used without a null check. Checkbox and switch
 * get their state before their listener, so the initial setChecked is not reported. The seek bar
 * gets its listener first, so setProgress can report the starting value.
 */
public class DialogViews {
    public static Dialog createDialog(Activity activity, int layoutId) {
        final Dialog dialog = new Dialog(activity);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        return dialog;
    }

    public static void bindCheckBox(Dialog dialog, int id, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        final CheckBox checkBox = dialog.findViewById(id);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(listener);
    }

    public static void bindRadioButton(Dialog dialog, int id, SelectableOption model) {
        final RadioButton radioButton = dialog.findViewById(id);
        radioButton.setChecked(model.isSelected());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model follows every change of the button, including when it becomes
                // unchecked because another button in its group was checked.
                model.setSelected(isChecked);
            }
        });
    }

    public static void bindSeekBar(Dialog dialog, int id, int value, SeekBar.OnSeekBarChangeListener listener) {
        final SeekBar seekBar = dialog.findViewById(id);
        // Attached before setProgress so the listener sees the initial value, as long as it
        // differs from the bar's current progress.
        seekBar.setOnSeekBarChangeListener(listener);
        seekBar.setProgress(value);
    }

    public static void bindSpinnerByResource(Dialog dialog, int id, int itemsResource, int activeIndex, AdapterView.OnItemSelectedListener listener) {
        // The adapter is built from the items resource using the dialog's context, then bound like
        // any other adapter.
        final ResourceSpinnerAdapter adapter = new ResourceSpinnerAdapter(dialog.getContext(), itemsResource);
        bindSpinner(dialog, id, adapter, activeIndex, listener);
    }

    public static void bindSpinner(Dialog dialog, int id, SpinnerAdapter adapter, int activeIndex, AdapterView.OnItemSelectedListener listener) {
        final Spinner spinner = dialog.findViewById(id);
        spinner.setAdapter(adapter);
        spinner.setSelection(activeIndex);
        spinner.setOnItemSelectedListener(listener);
    }

    public static void bindSwitch(Dialog dialog, int id, boolean isChecked, CompoundButton.OnCheckedChangeListener listener) {
        final SwitchCompat switchCompat = dialog.findViewById(id);
        switchCompat.setChecked(isChecked);
        switchCompat.setOnCheckedChangeListener(listener);
    }
}
