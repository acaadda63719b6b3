/*
 * Fills a BrowseAssociationsView with one table row per schema option, in the same order: progress
 * shown, options fetched in the background into the view's options field, then rows built on the
 * UI thread with createRow and the progress hidden.
 */
package com.zalverel.tarotcore.view;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;

import com.zalverel.tarotdb.model.SchemaOption;

class AssociationsRowLoadTask extends AsyncTask<Void, Void, Void>
  {
  final BrowseAssociationsView associationsView;

  AssociationsRowLoadTask(BrowseAssociationsView av)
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
    buildRows(x);
    }

  @Override
  protected void onPreExecute()
    {
    associationsView.activity.showProgress(null);
    }

  protected Void loadData(Void... params)
    {
    // Only the data fetch runs off the UI thread; table changes wait for buildRows.
    associationsView.options = associationsView.schema.getOptions();
    return null;
    }

  protected void buildRows(Void x)
    {
    LayoutInflater inflater = LayoutInflater.from(associationsView.activity);

    // Stretching every column lets each single-cell row span the table width.
    associationsView.table.setStretchAllColumns(true);

    for (SchemaOption item : associationsView.options)
      {
      TableRow row = new TableRow(associationsView.table.getContext());

      View groupView = associationsView.createRow(inflater, associationsView.schema, item, row);
      row.addView(groupView);
      associationsView.table.addView(row);
      }

    associationsView.activity.hideProgress();
    }
  }
