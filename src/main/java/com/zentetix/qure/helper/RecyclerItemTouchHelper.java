/*
 * Drives swipe gestures on recycler rows that show a foreground view over background action views.
 * Each callback first checks whether the row is protected (a default or non-deletable address, a
 * patient who has a subscription or is the account holder, or the default payment method) and
 * returns early, so such rows are not drawn moving and never reach the listener. For other rows
 * only the foreground view is translated through the default UI util, onSwiped reports the
 * direction to the listener, and clearView reports the end of the gesture. Every holder that
 * reaches the drawing code is cast to UniversalViewHolder.
 */
package com.zentetix.qure.helper;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetix.qure.adapter.recycler.AddressAdapter;
import com.zentetix.qure.adapter.recycler.PatientAdapter;
import com.zentetix.qure.adapter.recycler.PaymentAdapter;
import com.zentetix.qure.adapter.recycler.UniversalViewHolder;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    /**
     * Receives swipe results and gesture-end notifications; it is called only from onSwiped and
     * clearView.
     */
    private RecyclerItemTouchHelperListener listener;
    /**
     * Kept so getSwipeDirs can return the same directions for every row, whatever the holder type.
     */
    private int swipeDirs;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.swipeDirs = swipeDirs;
        this.listener = listener;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Protected rows get the same value, so a swipe can still begin on them; the early returns
        // in the other callbacks are what stop their drawing and listener calls.
        return swipeDirs;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never reorders rows, even if drag directions were passed to
        // the constructor.
        return false;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Pure delegation; the base class resolves relative START and END flags against the layout
        // direction.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The base class is told about the change before the guard, so selection state is tracked
        // even for protected rows.
        super.onSelectedChanged(viewHolder, actionState);

        // disable swipe for profile info
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            // An address row is protected when it is the default or flagged as not deletable; the
            // same three checks are repeated in each callback below.
            AddressAdapter.AddressViewHolder addressViewHolder = (AddressAdapter.AddressViewHolder) viewHolder;
            if (addressViewHolder.isDefaultAddress() || addressViewHolder.isNotDeletable) {
                return;
            }
        } else if (viewHolder instanceof PatientAdapter.PatientViewHolder) {
            PatientAdapter.PatientViewHolder patientViewHolder = (PatientAdapter.PatientViewHolder) viewHolder;
            if (patientViewHolder.isHasSubscription() || patientViewHolder.isAccountHolder()) {
                return;
            }
        } else if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            PaymentAdapter.PaymentViewHolder paymentViewHolder = (PaymentAdapter.PaymentViewHolder) viewHolder;
            if (paymentViewHolder.isDefaultPaymentMethod()) {
                return;
            }
        }

        // ItemTouchHelper passes a null holder when the gesture returns to idle, so onSelected
        // runs only when a row is picked up.
        if (viewHolder != null) {
            final View foregroundView = ((UniversalViewHolder) viewHolder).getForeground();
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // disable swipe for profile info
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            AddressAdapter.AddressViewHolder addressViewHolder = (AddressAdapter.AddressViewHolder) viewHolder;
            if (addressViewHolder.isDefaultAddress() || addressViewHolder.isNotDeletable) {
                return;
            }
        } else if (viewHolder instanceof PatientAdapter.PatientViewHolder) {
            PatientAdapter.PatientViewHolder patientViewHolder = (PatientAdapter.PatientViewHolder) viewHolder;
            if (patientViewHolder.isHasSubscription() || patientViewHolder.isAccountHolder()) {
                return;
            }
        } else if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            PaymentAdapter.PaymentViewHolder paymentViewHolder = (PaymentAdapter.PaymentViewHolder) viewHolder;
            if (paymentViewHolder.isDefaultPaymentMethod()) {
                return;
            }
        }
        UniversalViewHolder holder = (UniversalViewHolder) viewHolder;
        View foregroundView = holder.getForeground();

        // With both background actions present, the side matching the swipe is shown and the other
        // hidden: a positive dX shows the left action, a negative one the right, and at exactly 0
        // visibility is left as it was. Otherwise the right action alone is shown.
        if (holder.getBackgroundLeftAction() != null && holder.getBackgroundRightAction() != null) {
            if (dX > 0) {
                holder.getBackgroundLeftAction().setVisibility(View.VISIBLE);
                holder.getBackgroundRightAction().setVisibility(View.GONE);
                foregroundView = holder.getBackgroundRightAction();
            } else if (dX < 0) {
                holder.getBackgroundRightAction().setVisibility(View.VISIBLE);
                holder.getBackgroundLeftAction().setVisibility(View.GONE);
                foregroundView = holder.getBackgroundLeftAction();
            }
        } else {
            holder.getBackgroundRightAction().setVisibility(View.VISIBLE);
            foregroundView = holder.getBackgroundRightAction();
        }
        // The view chosen above, not the row's foreground, is handed to onDrawOver along with the
        // swipe offsets.
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // disable swipe for profile info
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            AddressAdapter.AddressViewHolder addressViewHolder = (AddressAdapter.AddressViewHolder) viewHolder;
            if (addressViewHolder.isDefaultAddress() || addressViewHolder.isNotDeletable) {
                return;
            }
        } else if (viewHolder instanceof PatientAdapter.PatientViewHolder) {
            PatientAdapter.PatientViewHolder patientViewHolder = (PatientAdapter.PatientViewHolder) viewHolder;
            if (patientViewHolder.isHasSubscription() || patientViewHolder.isAccountHolder()) {
                return;
            }
        } else if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            PaymentAdapter.PaymentViewHolder paymentViewHolder = (PaymentAdapter.PaymentViewHolder) viewHolder;
            if (paymentViewHolder.isDefaultPaymentMethod()) {
                return;
            }
        }

        final View foregroundView = ((UniversalViewHolder) viewHolder).getForeground();
        // Restores the foreground's visibility before the listener is told that the gesture ended.
        foregroundView.setVisibility(View.VISIBLE);

        // Protected rows return earlier, so they never produce onGestureFinished;
        // getAdapterPosition gives NO_POSITION (-1) if the row was removed in the meantime.
        listener.onGestureFinished(viewHolder.getAdapterPosition());
        // Resets the translation applied to the foreground while it was swiped.
        getDefaultUIUtil().clearView(foregroundView);
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // disable swipe for profile info
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            AddressAdapter.AddressViewHolder addressViewHolder = (AddressAdapter.AddressViewHolder) viewHolder;
            if (addressViewHolder.isDefaultAddress() || addressViewHolder.isNotDeletable) {
                return;
            }
        } else if (viewHolder instanceof PatientAdapter.PatientViewHolder) {
            PatientAdapter.PatientViewHolder patientViewHolder = (PatientAdapter.PatientViewHolder) viewHolder;
            if (patientViewHolder.isHasSubscription() || patientViewHolder.isAccountHolder()) {
                return;
            }
        } else if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            PaymentAdapter.PaymentViewHolder paymentViewHolder = (PaymentAdapter.PaymentViewHolder) viewHolder;
            if (paymentViewHolder.isDefaultPaymentMethod()) {
                return;
            }
        }

        final View foregroundView = ((UniversalViewHolder) viewHolder).getForeground();
        // Translates only the foreground by dX and dY, leaving the background action views where
        // they are.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        // disable swipe for profile info
        if (viewHolder instanceof AddressAdapter.AddressViewHolder) {
            AddressAdapter.AddressViewHolder addressViewHolder = (AddressAdapter.AddressViewHolder) viewHolder;
            if (addressViewHolder.isDefaultAddress() || addressViewHolder.isNotDeletable) {
                return;
            }
        } else if (viewHolder instanceof PatientAdapter.PatientViewHolder) {
            PatientAdapter.PatientViewHolder patientViewHolder = (PatientAdapter.PatientViewHolder) viewHolder;
            if (patientViewHolder.isHasSubscription() || patientViewHolder.isAccountHolder()) {
                return;
            }
        } else if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            PaymentAdapter.PaymentViewHolder paymentViewHolder = (PaymentAdapter.PaymentViewHolder) viewHolder;
            if (paymentViewHolder.isDefaultPaymentMethod()) {
                return;
            }
        }

        // Both relative and absolute constants are checked, so the listener gets the same call
        // whichever form the configured direction flags use; other directions, such as UP or DOWN,
        // are ignored.
        if (direction == ItemTouchHelper.START || direction == ItemTouchHelper.LEFT) {
            listener.onSwipedLeft(viewHolder, direction, viewHolder.getAdapterPosition());
        } else if (direction == ItemTouchHelper.END || direction == ItemTouchHelper.RIGHT) {
            listener.onSwipedRight(viewHolder, direction, viewHolder.getAdapterPosition());
        }
    }

    /**
     * Left and right swipes are reported separately with the holder, the raw direction and the
     * adapter position at swipe time.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwipedLeft(RecyclerView.ViewHolder viewHolder, int direction, int position);

        void onSwipedRight(RecyclerView.ViewHolder viewHolder, int direction, int position);

        void onGestureFinished(int position);
    }

}
