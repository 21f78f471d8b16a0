/*
 * Lets the user reorder a list by dragging rows up or down. Each move, and the start and end of a
 * drag, is forwarded to a ReorderListener, and the dragged row is dimmed meanwhile.
 */
package app.news2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.news.ui.UrlListAdapter;

public final class ReorderCallback extends ItemTouchHelper.Callback {
   public final ReorderListener listener;

   /**
    * The adapter passed in is stored and used only through the ReorderListener interface it
    * implements.
    */
   public ReorderCallback(UrlListAdapter listener) {
      this.listener = listener;
   }

   @Override
   public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Tells the listener the drag ended, then restores the full opacity lowered in
      // onSelectedChanged.
      this.listener.onDragFinished();
      viewHolder.itemView.setAlpha(1.0F);
   }

   @Override
   public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Only vertical dragging is enabled; the swipe flags are 0.
      return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      int fromPosition = viewHolder.getBindingAdapterPosition();
      int toPosition = target.getBindingAdapterPosition();
      // Positions come from the binding adapter. Returning true reports every move as accepted.
      this.listener.onItemMoved(fromPosition, toPosition);
      return true;
   }

   @Override
   public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      // State 2: an item is being dragged
      if(actionState == 2) {
         View itemView;
         if(viewHolder != null) {
            itemView = viewHolder.itemView;
         } else {
            itemView = null;
         }

         // Notifies the listener first, then halves the row's alpha. A null holder still triggers
         // the notification.
         this.listener.onSwipeStarted();
         if(itemView != null) {
            itemView.setAlpha(0.5F);
         }
      }
   }

   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      viewHolder.getBindingAdapterPosition();
      this.listener.onItemSelected();
   }
}
