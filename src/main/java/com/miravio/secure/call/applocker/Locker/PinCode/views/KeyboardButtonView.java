/*
 * Draws one key of the PIN keypad. It reads the key's text, image and ripple switch from XML
 * attributes, inflates its own layout into itself and fills in the label and icon. When the inner
 * RippleView finishes its animation, it tells the registered KeyboardInputListener that a PIN may
 * be complete. KeyboardView handles the click itself. Touches are watched through
 * onInterceptTouchEvent but still reach the children.
 */
package com.miravio.secure.call.applocker.Locker.PinCode.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.interfaces.KeyboardInputListener;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

public class KeyboardButtonView extends RelativeLayout implements RippleView.OnRippleCompleteListener {
    private Context context;

    private RippleView rippleView;
    private KeyboardInputListener rippleListener;

    private Drawable icon;

    public KeyboardButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        init(attrs, defStyle);
    }

    /**
     * Returns early when there are no attributes or the view is in the layout editor, so nothing
     * is inflated, no ripple listener is set and icon stays null.
     */
    private void init(AttributeSet attrs, int defStyle) {
        AppLockerUtils.getSecurePrefs(context);

        // Load attributes
        if (attrs == null || isInEditMode()) {
            return;
        }
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KeyboardButtonView, defStyle, 0);

        String text = a.getString(R.styleable.KeyboardButtonView_keyboard_button_text);
        icon = a.getDrawable(R.styleable.KeyboardButtonView_keyboard_button_image);
        boolean showRipple = a.getBoolean(R.styleable.KeyboardButtonView_keyboard_button_ripple_enabled, true);
        int textSize = a.getDimensionPixelSize(R.styleable.KeyboardButtonView_keyboard_button_text_size, 30);

        a.recycle();

        // Inflating view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children here and returns this
        // same instance, so view and this are one object.
        KeyboardButtonView view = (KeyboardButtonView) inflater.inflate(R.layout.view_keyboard_button, KeyboardButtonView.this);

        // Decode body (text)
        if (text != null) {
            TextView textView = view.findViewById(R.id.keyboard_button_textview);
            if (textView != null) {
                textView.setTextColor(getResources().getColor(R.color.primaryText));
                textView.setText(text);
            }
            // view.getId() is the id this button got in the parent layout, so only the key with id
            // pattern gets the smaller italic label.
            if (view.getId() == R.id.pattern) {
                if (textView != null) {
                    textView.setTextSize(15f);
                    textView.setTypeface(null, Typeface.ITALIC);
                }
            }
        }

        // Decode image
        if (icon != null) {
            ImageView imageView = view.findViewById(R.id.keyboard_button_imageview);
            if (imageView != null) {
                imageView.setImageDrawable(icon);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        // The completion listener is registered even when the ripple is hidden; INVISIBLE keeps
        // the ripple's layout space, unlike GONE.
        rippleView = view.findViewById(R.id.pin_code_keyboard_button_ripple);
        rippleView.setOnRippleCompleteListener(this);
        if (rippleView != null && !showRipple) {
            rippleView.setVisibility(View.INVISIBLE);
        }
    }

    /*****
     * Called when ripple animation is ended
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // A finished ripple is ignored until KeyboardView sets the listener on every button in
        // setKeyboardButtonClickedListener.
        if (rippleListener != null) {
            rippleListener.onPinEntered();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs this view's own touch handling on the event, then returns false so the event is not
        // intercepted and children such as the ripple still receive it.
        onTouchEvent(ev);
        return false;
    }

    public void setOnRippleAnimationEndListener(KeyboardInputListener listener) {
        this.rippleListener = listener;
    }
}
