/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a line
 * chart, two icons, two rows, eight value texts and a nested header binding. The inflate overloads
 * build the view tree and pass its root to bind. bind looks each required view up once and stores
 * it in a final field, so callers read the fields instead of searching the tree again. If a
 * required view is absent, bind throws a NullPointerException naming the first missing id, and no
 * instance is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenix.dnschanger.R;
import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ChartStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * Wraps the header view rather than exposing it directly; the header's own child views are
   * reached through this nested binding.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueEight;

  private ChartStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull LineChart chart, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull HeaderBinding header, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull TextView valueFour,
      @NonNull TextView valueFive, @NonNull TextView valueSix, @NonNull TextView valueSeven,
      @NonNull TextView valueEight) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.chart = chart;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.header = header;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout so callers can add it to
   * a parent or set it as content without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ChartStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout params
   * and bind still receives the layout's own root rather than the parent. Attaching, when asked,
   * is done afterwards with addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ChartStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558433, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first one that returns null leaves the labelled
   * block. The error therefore reports that view's id even if later views are also missing.
   */
  @NonNull
  public static ChartStatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.header;
      // header is found as a plain View and only then wrapped, so anything HeaderBinding.bind
      // throws propagates before the remaining value views are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.valueOne;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.valueFour;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.valueFive;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.valueSix;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.valueSeven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.valueEight;
      TextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ChartStatsBinding((LinearLayout) rootView, iconOne, iconTwo, chart, rowOne, rowTwo,
          headerBinding, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven,
          valueEight);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
