/*
 * Fills a BrowseAssociationsView with a grid of option cells. The progress indicator shows first,
 * the schema's options load in the background and are stored on the view, and on the UI thread the
 * task sizes the cells, creates a shared cell bitmap and lays the options into table rows of a
 * fixed column count before hiding the progress.
 */
package com.zalverel.tarotcore.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;

import com.zalverel.tarotdb.model.SchemaOption;

class AssociationsLoadTask extends AsyncTask<Void, Void, Void>
  {
  final BrowseAssociationsView associationsView;

  AssociationsLoadTask(BrowseAssociationsView av)
    {
    associationsView = av;
    }

  @Override
  protected Void doInBackground(Void... params)
    {
    return loadData(params);
    }

  @Override
  protected void onPostExecute(Void x)
    {
    buildTable(x);
    }

  @Override
  protected void onPreExecute()
    {
    associationsView.activity.showProgress(null);
    }

  protected Void loadData(Void... params)
    {
    // Runs off the UI thread, so it only fetches data; views are built later in buildTable.
    associationsView.options = associationsView.schema.getOptions();
    return null;
    }

  protected void buildTable(Void x)
    {
    LayoutInflater inflater = LayoutInflater.from(associationsView.activity);

    associationsView.cellSize = BrowseAssociationsView.computeCellSize(associationsView.getResources(), associationsView.schema.iconSize);
    // One square ARGB_8888 bitmap of the computed cell size is kept on the view for the cells to
    // use.
    associationsView.cellBitmap = Bitmap.createBitmap(associationsView.cellSize, associationsView.cellSize, Bitmap.Config.ARGB_8888);

    int cols = associationsView.getColumnCount(associationsView.schema);
    int col = 0;
    TableRow row = new TableRow(associationsView.table.getContext());
    // A row is flushed once the count passes the column count: with 3 columns and 7 options the
    // rows hold 3, 3 and 1 cells.
    for (SchemaOption item : associationsView.options)
      {
      col++;
      if (col > cols)
        {
        associationsView.table.addView(row);
        row = new TableRow(associationsView.table.getContext());
        col = 1;
        }
      View groupView = associationsView.createCell(inflater, associationsView.schema, item, row);
      row.addView(groupView);

      }

    // The last row is added after the loop even when partly filled, and also when there are no
    // options, which leaves one empty row.
    associationsView.table.addView(row);

    associationsView.activity.hideProgress();
    }
  }
