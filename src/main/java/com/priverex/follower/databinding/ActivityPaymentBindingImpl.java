/*
 * Binds the payment screen's views to a PaymentViewModel with a dirty-bit scheme. Observable
 * fields of the model are registered in five slots, and a change to one reaches onFieldChange,
 * which sets that slot's bit in mDirtyFlags; setPaymentViewModel sets 0x20 and invalidateAll sets
 * 0x40. The rebind then runs executeBindings, which takes and clears the flags under the object
 * lock, re-reads only the model values whose masks match, and writes texts, visibilities,
 * drawables and colours to the matching views. The constructor resolves all views from the
 * inflated tree before its first invalidateAll, so every view exists before any value is written.
 */
package com.priverex.follower.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.priverex.follower.view.bind.BindingAdapterKt;
import com.priverex.follower.viewmodel.PaymentViewModel;
import com.priverex.follower.R;
import com.pellalia.beta_jsc_lib.bus.PaymentDetail;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

  /**
   * The layout has no included layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the bindings array for views found by id rather than by tag. Slots
   * 16 to 35 come from this table, while slots 0 to 15 are the tagged views that expressions write
   * to.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363289, 16);
    sViewsWithIds.put(R.id.btnClose, 17);
    sViewsWithIds.put(2131363416, 18);
    sViewsWithIds.put(2131363417, 19);
    sViewsWithIds.put(2131362491, 20);
    sViewsWithIds.put(2131362475, 21);
    sViewsWithIds.put(2131362460, 22);
    sViewsWithIds.put(2131363524, 23);
    sViewsWithIds.put(2131363557, 24);
    sViewsWithIds.put(2131363563, 25);
    sViewsWithIds.put(2131362498, 26);
    sViewsWithIds.put(2131362106, 27);
    sViewsWithIds.put(2131363595, 28);
    sViewsWithIds.put(2131363596, 29);
    sViewsWithIds.put(2131363597, 30);
    sViewsWithIds.put(2131363598, 31);
    sViewsWithIds.put(2131363599, 32);
    sViewsWithIds.put(2131363507, 33);
    sViewsWithIds.put(2131363506, 34);
    sViewsWithIds.put(2131363516, 35);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  /**
   * These progress bars at slots 13 and 8 are driven only by expressions and have no field in the
   * base class. mboundView13 follows isPriceTwo and mboundView8 follows isPriceOne.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView13;
  @NonNull
  private final android.widget.ProgressBar mboundView8;

  /**
   * Bit layout: 0x1 to 0x10 are observable slots 0 to 4, the same numbers as localFieldId in
   * onFieldChange; 0x20 is the model variable; 0x40 is a full invalidation; 0x7f covers them all.
   * The all-ones start value is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks root and fills a 36-slot array, finding slots 0 to 15 by tag and the rest
   * through sViewsWithIds.
   */
  public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 5 as the local field count, matching slots 0 to 4 used by updateRegistration and
   * onFieldChange. Each array index must match the layout; for example slot 17 becomes btnClose,
   * the same slot R.id.btnClose is mapped to in the static block.
   */
  private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[17]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[27]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ProgressBar) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[32]
        );
    // Views that mapBindings found by tag have that tag reset to null once they are held in
    // fields.
    this.btnSelectWeek.setTag(null);
    this.btnSelectYear.setTag(null);
    this.imgBackGround.setTag(null);
    this.imgCheckBoxWeek.setTag(null);
    this.imgCheckBoxYear.setTag(null);
    // The ScrollView in slot 0 has no field in the base class, so it is kept here.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView13 = (android.widget.ProgressBar) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView8 = (android.widget.ProgressBar) bindings[8];
    this.mboundView8.setTag(null);
    this.processLoadingPay.setTag(null);
    this.txtMonthOfYear.setTag(null);
    this.txtPricesMonthOfYear.setTag(null);
    this.txtPricesWeek.setTag(null);
    this.txtPricesYear.setTag(null);
    this.txtUpgradeNow.setTag(null);
    this.txtWeek.setTag(null);
    this.txtYear.setTag(null);
    // Stores this binding on root so it can be retrieved from the view tree.
    setRootTag(root);
    // Sets 0x40 and requests a rebind, so the first executeBindings evaluates every block, with
    // the model still null unless it is set before that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags. 0x40 lies inside every mask in executeBindings,
        // including the background-image block that no other bit reaches.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock the writers use. Any nonzero bit, including the all-ones start
    // value, reports pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is the only variable id this binding answers to, the same id that setPaymentViewModel
    // passes to notifyPropertyChanged. Any other id returns false, telling the caller the variable
    // does not belong to this layout.
    if (12 == variableId) {
      setPaymentViewModel((PaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPaymentViewModel(@Nullable PaymentViewModel PaymentViewModel) {
    // The field is assigned before the flag is set, so the rebind that follows reads the new
    // model.
    this.mPaymentViewModel = PaymentViewModel;
    synchronized(this) {
      // 0x20 is part of every model-driven mask (0x61, 0x62, 0x64, 0x68 and 0x70), so all values
      // are re-read from the new model; the 0x40 background-image block is not rerun.
      mDirtyFlags |= 0x20L;
    }
    // Notifies listeners of variable 12, then schedules the rebind that consumes the flag.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each case casts to the type
    // registered in that slot. Returning true lets ViewDataBinding request a rebind; an unknown
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangePaymentViewModelIsSelectedYearly((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangePaymentViewModelIsPayingIap((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangePaymentViewModelIsPriceTwo((androidx.databinding.ObservableField<com.pellalia.beta_jsc_lib.bus.PaymentDetail>) object, fieldId);
      case 3 :
        return onChangePaymentViewModelIsSelectedYearly1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangePaymentViewModelIsPriceOne((androidx.databinding.ObservableField<com.pellalia.beta_jsc_lib.bus.PaymentDetail>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePaymentViewModelIsSelectedYearly(androidx.databinding.ObservableField<java.lang.Boolean> PaymentViewModelIsSelectedYearly, int fieldId) {
    // Only fieldId 0 counts as a change of the observable; any other id leaves the flags untouched
    // and returns false. Slot 0 maps to bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
        return false;
  }
  private boolean onChangePaymentViewModelIsPayingIap(androidx.databinding.ObservableField<java.lang.Boolean> PaymentViewModelIsPayingIap, int fieldId) {
    // Same rule as slot 0; slot 1, isPayingIap, maps to bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
        return false;
  }
  private boolean onChangePaymentViewModelIsPriceTwo(androidx.databinding.ObservableField<com.pellalia.beta_jsc_lib.bus.PaymentDetail> PaymentViewModelIsPriceTwo, int fieldId) {
    // Same rule; slot 2, isPriceTwo, maps to bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
        return false;
  }
  private boolean onChangePaymentViewModelIsSelectedYearly1(androidx.databinding.ObservableField<java.lang.Boolean> PaymentViewModelIsSelectedYearly1, int fieldId) {
    // Slot 3 watches the same isSelectedYearly field as slot 0 but sets 0x8, which drives the
    // selection visuals rather than the upgrade text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
        return false;
  }
  private boolean onChangePaymentViewModelIsPriceOne(androidx.databinding.ObservableField<com.pellalia.beta_jsc_lib.bus.PaymentDetail> PaymentViewModelIsPriceOne, int fieldId) {
    // Same rule; slot 4, isPriceOne, maps to bit 0x10.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
        return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared as one step under the lock, so a change that arrives during
    // the rest of this method sets a fresh bit and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once into a local, and every block below works from that snapshot,
    // treating a null model as null observables.
    PaymentViewModel paymentViewModel = mPaymentViewModel;
    // Each local is assigned in the block whose mask later gates its write, so no placeholder
    // value reaches a view.
    ObservableField<Boolean> paymentViewModelIsSelectedYearly = null;
    Boolean paymentViewModelIsSelectedYearlyGet = null;
    boolean paymentViewModelIsSelectedYearlyUnbox = false;
    String txtUpgradeNowText = null;
    ObservableField<Boolean> paymentViewModelIsPayingIap = null;
    Boolean paymentViewModelIsPayingIapGet = null;
    boolean paymentViewModelIsPayingIapUnbox = false;
    int paymentViewModelIsPayingIapVisible = 0;
    ObservableField<PaymentDetail> paymentViewModelIsPriceTwo = null;
    PaymentDetail paymentViewModelIsPriceTwoGet = null;
    String paymentViewModelIsPriceTwoPrices = null;
    String paymentViewModelIsPriceTwoName = null;
    boolean paymentViewModelIsPriceTwoPricesEmpty = false;
    int paymentViewModelIsPriceTwoPricesEmptyVisible = 0;
    ObservableField<Boolean> paymentViewModelIsSelectedYearly1 = null;
    Boolean paymentViewModelIsSelectedYearly1Get = null;
    boolean paymentViewModelIsSelectedYearly1Unbox = false;
    Drawable btnSelectYearBackground = null;
    int txtYearTextColor = 0;
    Drawable imgCheckBoxWeekIcon = null;
    Drawable imgCheckBoxYearIcon = null;
    Drawable btnSelectWeekBackground = null;
    int txtWeekTextColor = 0;
    ObservableField<PaymentDetail> paymentViewModelIsPriceOne = null;
    PaymentDetail paymentViewModelIsPriceOneGet = null;
    String paymentViewModelIsPriceOnePriceOf12 = null;
    String paymentViewModelIsPriceOnePrices = null;
    String paymentViewModelIsPriceOneName = null;
    boolean paymentViewModelIsPriceOnePricesEmpty = false;
    int paymentViewModelIsPriceOnePricesEmptyGone = 0;
    int paymentViewModelIsPriceOnePricesEmptyVisible = 0;

    // No reads happen unless an input bit is set; every write below is gated by a subset of these
    // bits, so with none set nothing is written either.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Runs when slot 0 changed, the model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x61L) != 0) {

                if (paymentViewModel != null) {
                    // read paymentViewModel.isSelectedYearly
                    paymentViewModelIsSelectedYearly = paymentViewModel.isSelectedYearly();
                }
            // Registers whatever observable was just read in slot 0, so later changes to it come
            // back through onFieldChange as localFieldId 0.
            updateRegistration(0, paymentViewModelIsSelectedYearly);

                if (paymentViewModelIsSelectedYearly != null) {
                    // read paymentViewModel.isSelectedYearly.get()
                    paymentViewModelIsSelectedYearlyGet = paymentViewModelIsSelectedYearly.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // picks the non-yearly string.
                paymentViewModelIsSelectedYearlyUnbox = ViewDataBinding.safeUnbox(paymentViewModelIsSelectedYearlyGet);
            if((dirtyFlags & 0x61L) != 0) {
                if(paymentViewModelIsSelectedYearlyUnbox) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // Chooses between two string resources by the yearly flag; the text is written
                // only at the end, when 0x61 matched.
                txtUpgradeNowText = txtUpgradeNow.getResources().getString((paymentViewModelIsSelectedYearlyUnbox) ? (2131951800) : (2131951920));
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (paymentViewModel != null) {
                    // read paymentViewModel.isPayingIap
                    paymentViewModelIsPayingIap = paymentViewModel.isPayingIap();
                }
            // Slot 1 registration, so changes to isPayingIap set 0x2.
            updateRegistration(1, paymentViewModelIsPayingIap);

                if (paymentViewModelIsPayingIap != null) {
                    // read paymentViewModel.isPayingIap.get()
                    paymentViewModelIsPayingIapGet = paymentViewModelIsPayingIap.get();
                }
                // true makes processLoadingPay VISIBLE; false or null makes it GONE.
                paymentViewModelIsPayingIapUnbox = ViewDataBinding.safeUnbox(paymentViewModelIsPayingIapGet);
            if((dirtyFlags & 0x62L) != 0) {
                if(paymentViewModelIsPayingIapUnbox) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read paymentViewModel.isPayingIap.get() ? View.VISIBLE : View.GONE
                paymentViewModelIsPayingIapVisible = ((paymentViewModelIsPayingIapUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an isPriceTwo change alone sets 0x4. 0x4 & 0x64 is nonzero, so this block runs,
        // while 0x61, 0x62, 0x68 and 0x70 all give zero and their views keep their current values.
        if ((dirtyFlags & 0x64L) != 0) {

                if (paymentViewModel != null) {
                    // read paymentViewModel.isPriceTwo
                    paymentViewModelIsPriceTwo = paymentViewModel.isPriceTwo();
                }
            updateRegistration(2, paymentViewModelIsPriceTwo);

                if (paymentViewModelIsPriceTwo != null) {
                    // read paymentViewModel.isPriceTwo.get()
                    paymentViewModelIsPriceTwoGet = paymentViewModelIsPriceTwo.get();
                }

                // A null PaymentDetail leaves prices and name null, so the week texts are cleared
                // and the empty check below stays false.
                if (paymentViewModelIsPriceTwoGet != null) {
                    // read paymentViewModel.isPriceTwo.get().getPrices()
                    paymentViewModelIsPriceTwoPrices = paymentViewModelIsPriceTwoGet.getPrices();
                    // read paymentViewModel.isPriceTwo.get().getName()
                    paymentViewModelIsPriceTwoName = paymentViewModelIsPriceTwoGet.getName();
                }

                // An empty price string makes mboundView13 VISIBLE; a non-empty or null one leaves
                // it GONE.
                if (paymentViewModelIsPriceTwoPrices != null) {
                    // read paymentViewModel.isPriceTwo.get().getPrices().isEmpty()
                    paymentViewModelIsPriceTwoPricesEmpty = paymentViewModelIsPriceTwoPrices.isEmpty();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(paymentViewModelIsPriceTwoPricesEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read paymentViewModel.isPriceTwo.get().getPrices().isEmpty() ? View.VISIBLE : View.GONE
                paymentViewModelIsPriceTwoPricesEmptyVisible = ((paymentViewModelIsPriceTwoPricesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (paymentViewModel != null) {
                    // read paymentViewModel.isSelectedYearly
                    paymentViewModelIsSelectedYearly1 = paymentViewModel.isSelectedYearly();
                }
            // Second registration of isSelectedYearly, in slot 3, so its changes set 0x8 and
            // recompute the selection visuals apart from the upgrade text tied to slot 0.
            updateRegistration(3, paymentViewModelIsSelectedYearly1);

                if (paymentViewModelIsSelectedYearly1 != null) {
                    // read paymentViewModel.isSelectedYearly.get()
                    paymentViewModelIsSelectedYearly1Get = paymentViewModelIsSelectedYearly1.get();
                }
                paymentViewModelIsSelectedYearly1Unbox = ViewDataBinding.safeUnbox(paymentViewModelIsSelectedYearly1Get);
            if((dirtyFlags & 0x68L) != 0) {
                if(paymentViewModelIsSelectedYearly1Unbox) {
                        dirtyFlags |= 0x1501100L;
                }
                else {
                        dirtyFlags |= 0xa80880L;
                }
            }

                // Each drawable and colour pair below is swapped between the week and year
                // controls, so the two always show opposite states. With yearly true,
                // btnSelectYear gets the first drawable and btnSelectWeek the second; with false
                // or null they trade.
                btnSelectYearBackground = ((paymentViewModelIsSelectedYearly1Unbox) ? (AppCompatResources.getDrawable(btnSelectYear.getContext(), 2131231784)) : (AppCompatResources.getDrawable(btnSelectYear.getContext(), 2131231785)));
                txtYearTextColor = ((paymentViewModelIsSelectedYearly1Unbox) ? (getColorFromResource(txtYear, 2131100859)) : (getColorFromResource(txtYear, 2131099741)));
                imgCheckBoxWeekIcon = ((paymentViewModelIsSelectedYearly1Unbox) ? (AppCompatResources.getDrawable(imgCheckBoxWeek.getContext(), 2131231362)) : (AppCompatResources.getDrawable(imgCheckBoxWeek.getContext(), 2131231295)));
                imgCheckBoxYearIcon = ((paymentViewModelIsSelectedYearly1Unbox) ? (AppCompatResources.getDrawable(imgCheckBoxYear.getContext(), 2131231295)) : (AppCompatResources.getDrawable(imgCheckBoxYear.getContext(), 2131231362)));
                btnSelectWeekBackground = ((paymentViewModelIsSelectedYearly1Unbox) ? (AppCompatResources.getDrawable(btnSelectWeek.getContext(), 2131231785)) : (AppCompatResources.getDrawable(btnSelectWeek.getContext(), 2131231784)));
            if((dirtyFlags & 0x68L) != 0) {
                if(!paymentViewModelIsSelectedYearly1Unbox) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // Same colour pair as txtYear but keyed on the negated flag, so txtWeek takes the
                // colour that txtYear gets when yearly is true.
                txtWeekTextColor = ((!paymentViewModelIsSelectedYearly1Unbox) ? (getColorFromResource(txtWeek, 2131100859)) : (getColorFromResource(txtWeek, 2131099741)));
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (paymentViewModel != null) {
                    // read paymentViewModel.isPriceOne
                    paymentViewModelIsPriceOne = paymentViewModel.isPriceOne();
                }
            // Slot 4 registration, so changes to isPriceOne set 0x10.
            updateRegistration(4, paymentViewModelIsPriceOne);

                if (paymentViewModelIsPriceOne != null) {
                    // read paymentViewModel.isPriceOne.get()
                    paymentViewModelIsPriceOneGet = paymentViewModelIsPriceOne.get();
                }

                // priceOf(12) feeds txtPricesMonthOfYear, while getPrices and getName fill the
                // yearly price and label.
                if (paymentViewModelIsPriceOneGet != null) {
                    // read paymentViewModel.isPriceOne.get().priceOf(12)
                    paymentViewModelIsPriceOnePriceOf12 = paymentViewModelIsPriceOneGet.priceOf(12);
                    // read paymentViewModel.isPriceOne.get().getPrices()
                    paymentViewModelIsPriceOnePrices = paymentViewModelIsPriceOneGet.getPrices();
                    // read paymentViewModel.isPriceOne.get().getName()
                    paymentViewModelIsPriceOneName = paymentViewModelIsPriceOneGet.getName();
                }

                if (paymentViewModelIsPriceOnePrices != null) {
                    // read paymentViewModel.isPriceOne.get().getPrices().isEmpty()
                    paymentViewModelIsPriceOnePricesEmpty = paymentViewModelIsPriceOnePrices.isEmpty();
                }
            // Empty yearly prices show mboundView8 and hide txtMonthOfYear and
            // txtPricesMonthOfYear; otherwise the reverse. A null PaymentDetail counts as not
            // empty, so the progress bar is hidden and the texts show null values.
            if((dirtyFlags & 0x70L) != 0) {
                if(paymentViewModelIsPriceOnePricesEmpty) {
                        dirtyFlags |= 0x4400L;
                }
                else {
                        dirtyFlags |= 0x2200L;
                }
            }

                // read paymentViewModel.isPriceOne.get().getPrices().isEmpty() ? View.GONE : View.VISIBLE
                paymentViewModelIsPriceOnePricesEmptyGone = ((paymentViewModelIsPriceOnePricesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read paymentViewModel.isPriceOne.get().getPrices().isEmpty() ? View.VISIBLE : View.GONE
                paymentViewModelIsPriceOnePricesEmptyVisible = ((paymentViewModelIsPriceOnePricesEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // The selection visuals are written together in one block, so the week and year controls are
    // updated in the same pass.
    if ((dirtyFlags & 0x68L) != 0) {

        ViewBindingAdapter.setBackground(this.btnSelectWeek, btnSelectWeekBackground);
        ViewBindingAdapter.setBackground(this.btnSelectYear, btnSelectYearBackground);
        BindingAdapterKt.loadImageResourceIcon(this.imgCheckBoxWeek, imgCheckBoxWeekIcon);
        BindingAdapterKt.loadImageResourceIcon(this.imgCheckBoxYear, imgCheckBoxYearIcon);
        this.txtWeek.setTextColor(txtWeekTextColor);
        this.txtYear.setTextColor(txtYearTextColor);
    }
    // Only a full invalidation reloads the background image; replacing the model does not.
    if ((dirtyFlags & 0x40L) != 0) {

        BindingAdapterKt.loadImageResource(this.imgBackGround, 2131230918);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        this.mboundView13.setVisibility(paymentViewModelIsPriceTwoPricesEmptyVisible);
        TextViewBindingAdapter.setText(this.txtPricesWeek, paymentViewModelIsPriceTwoPrices);
        // txtWeek gets its text here and its colour in the 0x68 block, so each input updates only
        // its own property of that view.
        TextViewBindingAdapter.setText(this.txtWeek, paymentViewModelIsPriceTwoName);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        this.mboundView8.setVisibility(paymentViewModelIsPriceOnePricesEmptyVisible);
        this.txtMonthOfYear.setVisibility(paymentViewModelIsPriceOnePricesEmptyGone);
        TextViewBindingAdapter.setText(this.txtPricesMonthOfYear, paymentViewModelIsPriceOnePriceOf12);
        this.txtPricesMonthOfYear.setVisibility(paymentViewModelIsPriceOnePricesEmptyGone);
        TextViewBindingAdapter.setText(this.txtPricesYear, paymentViewModelIsPriceOnePrices);
        TextViewBindingAdapter.setText(this.txtYear, paymentViewModelIsPriceOneName);
    }
    // Writes the visibility computed from isPayingIap in the 0x62 block.
    if ((dirtyFlags & 0x62L) != 0) {

        this.processLoadingPay.setVisibility(paymentViewModelIsPayingIapVisible);
    }
    // Writes the upgrade text chosen from the slot 0 yearly flag.
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.txtUpgradeNow, txtUpgradeNowText);
    }
  }
}
