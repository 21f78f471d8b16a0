/*
 * Lists feed sources in a user-ordered RecyclerView, where a tap toggles a source on or off and
 * dragging a row's handle reorders it. Each holder's handle feeds touches to a GestureDetector
 * whose onDown starts a drag through itemTouchHelper. The helper's callbacks, via ReorderListener,
 * move entries in the adapter's own list, and both onDragFinished and ToggleVisibilityListener
 * hand that list to onUpdateListener. itemTouchHelper must be set, and the adapter attached to its
 * list, before any handle is touched.
 */
package app.news.ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.raldabex.urdunews.R;

import app.news2.ReorderListener;

import model.FeedSource;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import jb.i_2;

import app.view.f0_2;

import kotlin.jvm.functions.Function1;

import sb.g_2;

public final class UrlListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorderListener {
  /**
   * Must be assigned by the owner before any handle is touched, since onDown throws when it is
   * null.
   */
  public ItemTouchHelper itemTouchHelper;
  public Function1<? super List<FeedSource>, Unit> onUpdateListener;
  /**
   * Filled with a copy of the constructor's list, so reorders here leave the caller's list alone,
   * while the FeedSource objects are shared and toggles change them.
   */
  public final ArrayList<FeedSource> items = new ArrayList();
  /** The list this adapter is set on, which is also the list its touch helper is attached to. */
  public RecyclerView recyclerView;

  public UrlListAdapter(List<FeedSource> dataList) {
    g_2.e(dataList, "dataList");
    items.addAll(dataList);
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onItemMoved(int fromPosition, int toPosition) {
    // Remove and then reinsert at the target index, so the rows in between shift by one; for
    // example, moving 0 to 2 in [A, B, C] gives [B, C, A].
    ArrayList<FeedSource> list = items;
    FeedSource item = list.get(fromPosition);
    g_2.d(item, "list[fromPosition]");
    list.remove(item);
    list.add(toPosition, item);
    // Moves the row on screen to match the list without rebinding it.
    notifyItemMoved(fromPosition, toPosition);
  }


  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder multiViewHolder, int position) {
    g_2.e(multiViewHolder, "multiViewHolder");
    int visibility;
    UrlViewHolder holder = (UrlViewHolder) multiViewHolder;
    // Binding happens only when the lookup returns an item.
    FeedSource item = (FeedSource) i_2.s(position, items);
    if (item != null) {
      visibility = item.enabled ? View.VISIBLE : View.GONE;
      holder.imageView.setVisibility(visibility);
      holder.titleView.setText(item.title);
      // Each bind makes a new listener tied to this item and holder, so a recycled holder toggles
      // the source it now shows.
      holder.itemView.setOnClickListener(new ToggleVisibilityListener(item, holder, UrlListAdapter.this));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    g_2.e(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urls, parent, false);
    g_2.d(view, "from(parent.context).inf…item_urls, parent, false)");
    return new UrlViewHolder(view);
  }

  @Override
  public final void onDragFinished() {
    // Reports once when a drag ends, not on every intermediate move.
    Function1<? super List<FeedSource>, Unit> listener = onUpdateListener;
    if (listener != null) {
      if (listener == null) {
        g_2.i("onUpdateListener");
        throw null;
      }
      listener.invoke(items);
    }
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // Kept for onDown, which starts a drag only for rows whose view is a direct child of this
    // list.
    this.recyclerView = recyclerView;
  }

  /**
   * The swipe and selection callbacks from ReorderListener need no action here.
   */
  @Override
  public final void onSwipeStarted() {
  }

  @Override
  public final void onItemSelected() {
  }


  /**
   * An inner class, so onDown can reach the adapter's itemTouchHelper and recyclerView.
   */
  public final class UrlViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener {
    public final GestureDetector gestureDetector;
    public final ImageView imageView;
    public final TextView titleView;


    public UrlViewHolder(View view) {
      super(view);
      View handleView = view.findViewById(R.id.handleView);
      g_2.d(handleView, "itemView.findViewById(R.id.handleView)");
      ImageView handle = (ImageView) handleView;
      View textView = view.findViewById(R.id.textView);
      g_2.d(textView, "itemView.findViewById(R.id.textView)");
      this.titleView = (TextView) textView;
      View imageView = view.findViewById(R.id.imageView);
      g_2.d(imageView, "itemView.findViewById(R.id.imageView)");
      this.imageView = (ImageView) imageView;
      this.gestureDetector = new GestureDetector(view.getContext(), this);
      // Only the handle listens for touches; taps elsewhere on the row reach the toggle listener
      // set in onBindViewHolder.
      handle.setOnTouchListener(this);
    }

    // Touching the handle starts dragging this row through the item touch helper.
    @Override
    public final boolean onDown(MotionEvent p0) {
      g_2.e(p0, "p0");
      ItemTouchHelper mItemTouchHelper = itemTouchHelper;
      if (mItemTouchHelper == null) {
        g_2.i("mItemTouchHelper");
        throw null;
      }
      boolean canDragFlagsChanged = false;
      // The drag starts only when the combined flags pass the mask test and this row sits directly
      // in the attached list; otherwise an error is logged and nothing moves.
      RecyclerView recyclerView = UrlListAdapter.this.recyclerView;
      int movementFlags;
      int directionFlags;
      if (f0_2.e_2.d(recyclerView) == 0) {
        movementFlags = 196611;
        directionFlags = 3084;
      } else {
        movementFlags = 198667;
        directionFlags = 1028;
      }
      if (((movementFlags | directionFlags) & 16711680) != 0) {
        canDragFlagsChanged = true;
      }
      if (!canDragFlagsChanged) {
        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
      } else if (this.itemView.getParent() != recyclerView) {
        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
      } else {
        mItemTouchHelper.startDrag(this);
      }
      return false;
    }

    @Override
    public final boolean onFling(MotionEvent p0, MotionEvent p1, float f, float f2) {
      g_2.e(p0, "p0");
      g_2.e(p1, "p1");
      return true;
    }

    @Override
    public final void onLongPress(MotionEvent p0) {
      g_2.e(p0, "p0");
    }

    @Override
    public final boolean onScroll(MotionEvent p0, MotionEvent p1, float f, float f2) {
      g_2.e(p0, "p0");
      g_2.e(p1, "p1");
      return false;
    }

    @Override
    public final void onShowPress(MotionEvent p0) {
      g_2.e(p0, "p0");
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
      g_2.e(event, "event");
      return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
      g_2.e(event, "event");
      this.gestureDetector.onTouchEvent(event);
      // Returning true consumes every handle touch, so the detector keeps receiving the gesture
      // after the first down event and a touch on the handle does not also toggle the row.
      return true;
    }
  }
}
