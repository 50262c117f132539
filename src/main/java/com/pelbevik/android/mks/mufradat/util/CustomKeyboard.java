/*
 * Provides a digit keypad as a LinearLayout. It inflates ten buttons, labels them 0 to 9, and maps
 * each button id to its digit in keyValues. A click commits that digit to the InputConnection
 * given by setInputConnection, and clicks are ignored until one is set. backspace removes the
 * character before the cursor when nothing is selected, and otherwise removes the selection.
 */
package com.pelbevik.android.mks.mufradat.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.KeyboardBinding;

public class CustomKeyboard extends LinearLayout implements View.OnClickListener {
    private InputConnection inputConnection;
    /**
     * Maps button view ids to the text each button commits.
     */
    private SparseArray<String> keyValues = new SparseArray<>();

    public CustomKeyboard(Context context) {
        // Every constructor chains to the three-argument one, so init runs once whichever
        // constructor the layout inflater calls.
        this(context, null, 0);
    }

    public CustomKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates the keyboard layout as children of this view.
        KeyboardBinding keyBinding = KeyboardBinding.inflate(layoutInflater, this);

        // set button click listeners
        keyBinding.button1.setOnClickListener(this);
        keyBinding.button1.setText("1");
        keyBinding.button2.setOnClickListener(this);
        keyBinding.button2.setText("2");
        keyBinding.button3.setOnClickListener(this);
        keyBinding.button3.setText("3");
        keyBinding.button4.setOnClickListener(this);
        keyBinding.button4.setText("4");
        keyBinding.button5.setOnClickListener(this);
        keyBinding.button5.setText("5");
        keyBinding.button6.setOnClickListener(this);
        keyBinding.button6.setText("6");
        keyBinding.button7.setOnClickListener(this);
        keyBinding.button7.setText("7");
        keyBinding.button8.setOnClickListener(this);
        keyBinding.button8.setText("8");
        keyBinding.button9.setOnClickListener(this);
        keyBinding.button9.setText("9");
        keyBinding.button0.setOnClickListener(this);
        keyBinding.button0.setText("0");

        // map buttons IDs to input strings
        keyValues.put(R.id.button1, "1");
        keyValues.put(R.id.button2, "2");
        keyValues.put(R.id.button3, "3");
        keyValues.put(R.id.button4, "4");
        keyValues.put(R.id.button5, "5");
        keyValues.put(R.id.button6, "6");
        keyValues.put(R.id.button7, "7");
        keyValues.put(R.id.button8, "8");
        keyValues.put(R.id.button9, "9");
        keyValues.put(R.id.button0, "0");
    }

    @Override
    public void onClick(View v) {
        if (inputConnection == null) return;
        String value = keyValues.get(v.getId());
        // A newCursorPosition of 1 puts the cursor just after the inserted digit.
        inputConnection.commitText(value, 1);
    }

    public void setInputConnection(InputConnection ic) {
        inputConnection = ic;
    }

    public void backspace() {
        // An empty or null selection means there is nothing selected, so one character is deleted
        // instead.
        if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
            // Deletes one character before the cursor and none after it.
            inputConnection.deleteSurroundingText(1, 0);
        } else {
            // Committing empty text replaces the current selection, which removes it.
            inputConnection.commitText("", 1);
        }
    }
}
