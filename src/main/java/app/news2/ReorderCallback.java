package app.news2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.news.ui.UrlListAdapter;

/**
 * Forwards list drag gestures to the listener and dims the row being dragged.
 */
public final class ReorderCallback extends u_2.d_2 {
   public final ReorderListener listener;

   /**
    * The adapter is kept only as a ReorderListener. Every callback goes to it.
    */
   public ReorderCallback(UrlListAdapter listener) {
      this.listener = listener;
   }

   @Override
   public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Notifies the listener first, then restores the 0.5 alpha set when dragging began.
      this.listener.onDragFinished();
      viewHolder.itemView.setAlpha(1.0F);
   }

   @Override
   public final void b(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
   }

   @Override
   public final void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Positions are read when the move is reported. Either can be NO_POSITION (-1) if a holder
      // is no longer bound.
      int fromPosition = viewHolder.getBindingAdapterPosition();
      int toPosition = target.getBindingAdapterPosition();
      this.listener.onItemMoved(fromPosition, toPosition);
   }

   @Override
   public final void f(RecyclerView.ViewHolder viewHolder, int actionState) {
      // State 2: an item is being dragged
      if(actionState == 2) {
         View itemView;
         if(viewHolder != null) {
            itemView = viewHolder.itemView;
         } else {
            itemView = null;
         }

         // The listener is notified even when viewHolder is null. Only the dimming needs a view.
         this.listener.onSwipeStarted();
         if(itemView != null) {
            itemView.setAlpha(0.5F);
         }
      }
   }

   @Override
   public final void g(RecyclerView.ViewHolder viewHolder) {
      viewHolder.getBindingAdapterPosition();
      this.listener.onItemSelected();
   }
}
