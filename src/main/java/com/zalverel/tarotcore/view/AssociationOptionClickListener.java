/*
 * Opens BrowseCardsActivity for one schema option when clicked, passing its id under
 * "schema_option" and true under "show_info", adding FLAG_ACTIVITY_BROUGHT_TO_FRONT and fading
 * between screens, all through the associations view's activity.
 */
package com.zalverel.tarotcore.view;

import android.content.Intent;
import android.view.View;

import com.zalverel.tarotcore.AnimRes;
import com.zalverel.tarotcore.activity.BrowseCardsActivity;
import com.zalverel.tarotdb.model.SchemaOption;

class AssociationOptionClickListener implements View.OnClickListener
  {
  final SchemaOption option;
  final BrowseAssociationsView associationsView;

  AssociationOptionClickListener(BrowseAssociationsView av, SchemaOption item)
    {
    associationsView = av;
    option = item;
    }

  @Override
  public void onClick(View v)
    {
    Intent cardsIntent = new Intent(associationsView.activity, BrowseCardsActivity.class);
    cardsIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
    // The receiving activity reads this extra to know which option's cards to list.
    cardsIntent.putExtra("schema_option", option.id);
    cardsIntent.putExtra("show_info",true);
    associationsView.activity.startActivity(cardsIntent);
    associationsView.activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
    }
  }
