// Stands in for AppCompat's ActionMode. It is a framework ActionMode itself, so it serves where a
// framework mode is wanted (the library wraps it instead).
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class ModeHandle extends android.view.ActionMode {
    public final Context context;
    public final Menu menu;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public boolean finished;
    public int invalidations;

    public ModeHandle(Context context, Menu menu) {
        this.context = context;
        this.menu = menu;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        this.title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        this.subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
    }

    @Override
    public void invalidate() {
        // Only counts; no callback re-prepares the menu, unlike a real mode.
        invalidations++;
    }

    @Override
    public void finish() {
        // Only sets the flag; no callback is told the mode was destroyed.
        finished = true;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }
}
