/*
 * A scrolling table of one schema's options. The constructor starts one of two load tasks, chosen
 * by the schema's grid flag. createCell builds a grid cell for an option and createRow builds a
 * list row; each binds a touch click to an option listener made with this view and that option.
 */
package com.zalverel.tarotcore.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotdb.model.Schema;
import com.zalverel.tarotdb.model.SchemaOption;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

/**
 * The options of an association schema, laid out as a grid of cells or one option a row, as the
 * schema says. Tapping an option opens its cards.
 */
public class BrowseAssociationsView extends ScrollView {
    final GalaxyActivity activity;
    final Schema schema;
    final TableLayout table;
    List<SchemaOption> options;
    /**
     * Neither field is set here, and createCell reads both, so they need values before any cell is
     * made; otherwise each icon is sized 0 and shows no bitmap.
     */
    int cellSize;
    Bitmap cellBitmap;

    public BrowseAssociationsView(GalaxyActivity activity, Schema schema) {
        super(activity);
        this.activity = activity;
        this.schema = schema;
        table = new TableLayout(activity);
        // The table is the scroll view's only child, as a ScrollView holds at most one.
        addView(table);
        if (schema.grid)
            new AssociationsLoadTask(this).execute();
        else
            new AssociationsRowLoadTask(this).execute();
    }

    public static int computeCellSize(Resources res, int iconSize) {
        return AppUtil.dpToPx(res, iconSize);
    }

    /**
     * As many cells as fit across the screen, with room around each.
     */
    int getColumnCount(Schema schema) {
        Resources res = getResources();
        // Each cell takes its icon plus 24 dp of room. If the icon comes to 96 px and the room to
        // 48 px, a 1080 px screen fits 1080 / 144 = 7 columns; Math.max keeps at least one when a
        // cell is wider than the screen.
        int cell = computeCellSize(res, schema.iconSize) + AppUtil.dpToPx(res, 24);
        return Math.max(1, res.getDisplayMetrics().widthPixels / cell);
    }

    View createCell(LayoutInflater inflater, Schema schema, SchemaOption option, TableRow row) {
        // The platform layout supplies the icon and text1 views found below. Inflating with the
        // row as parent, but not attached to it, gives the cell layout params for the row.
        View cell = inflater.inflate(android.R.layout.activity_list_item, row, false);
        ImageView icon = (ImageView) cell.findViewById(android.R.id.icon);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Every option's icon gets the same square size, bitmap and accent background.
        params.width = params.height = cellSize;
        icon.setImageBitmap(cellBitmap);
        icon.setBackgroundColor(AppState.getTheme().accent);
        TextView name = (TextView) cell.findViewById(android.R.id.text1);
        name.setText(option.name);
        AppState.styleLabel(name, false);
        cell.setOnTouchListener(new TouchClickListener(new AssociationOptionClickListener(this, option)));
        return cell;
    }

    View createRow(LayoutInflater inflater, Schema schema, SchemaOption option, TableRow row) {
        TextView view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, row, false);
        view.setText(option.name);
        AppState.styleLabel(view, false);
        // Rows use AssociationOptionTapListener, while cells use AssociationOptionClickListener;
        // each is built with this view and the option.
        view.setOnTouchListener(new TouchClickListener(new AssociationOptionTapListener(this, option)));
        return view;
    }
}
