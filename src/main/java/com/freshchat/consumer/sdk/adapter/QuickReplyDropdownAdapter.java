/*
 * Backs a dropdown of quick-reply options in a RecyclerView, with each row showing a title and a
 * checkbox for one MessageFragment. QuickReplyButtonFragment rows act as single-select or
 * checkable rows depending on dropdownType, while MultiSelectCheckedButtonFragment rows take their
 * title from callback-button labels and their checked state from the fragment. Row clicks and
 * checkbox changes are handed to listener classes that get this adapter and reach its private
 * state through the static accessors. Bulk toggles keep the selection either in the adapter's
 * quickReplies list or in the MultiSelectStore singleton and report each change to the
 * DropdownSelectionListener. The sort methods pass the sorted selection together with
 * selectionTime to the list callbacks.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.QuickReplyOptions;
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.builder.MessageTextBuilder;
import com.freshchat.consumer.sdk.helper.MultiSelectStore;
import com.freshchat.consumer.sdk.helper.ViewUtils;
import com.freshchat.consumer.sdk.util.ListUtils2;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuickReplyDropdownAdapter extends RecyclerView.Adapter<QuickReplyDropdownAdapter.DropdownViewHolder> {

  private final LayoutInflater inflater;
  private final Context context;
  private final QuickReplyListCallback quickReplyCallback;
  private final MultiSelectListCallback multiSelectCallback;
  /**
   * Selected quick replies; filled by toggleQuickReplies and handed out live through
   * getQuickReplies.
   */
  private final List<QuickReplyButtonFragment> quickReplies = new ArrayList<>();
  /**
   * Passed unchanged with every sorted-list callback and exposed through getSelectionTime.
   */
  private final long selectionTime;
  private final QuickReplyClickCallback clickCallback;
  public final QuickReplyOptions.DropdownType dropdownType;
  private final DropdownSelectionListener selectionListener;
  public final QuickReplyOptions.QuickReplyMessageType messageType;
  /**
   * Holds the fragments added when toggleQuickReplies selected everything; the partial-clear
   * branch reports this list instead of fragments.
   */
  private final List<MessageFragment> previousSelection = new ArrayList<>();
  private List<MessageFragment> fragments;
  /**
   * Working style for the row being bound: onBindViewHolder resets it, applyItemStyle may replace
   * it, and the end of the bind applies it to the title.
   */
  int textStyle = 0;
  /**
   * Set by the two toggle methods; true right after a select-all, false after a clear.
   */
  boolean allSelected;

  public QuickReplyDropdownAdapter(@NonNull Context context, @NonNull List<MessageFragment> fragmentList,
      @NonNull QuickReplyClickCallback clickCallback,
      long time,
      @NonNull QuickReplyOptions.DropdownType dropdownType,
      @NonNull DropdownSelectionListener selectionListener,
      @NonNull QuickReplyListCallback quickReplyCallback,
      @NonNull MultiSelectListCallback multiSelectCallback,
      @NonNull QuickReplyOptions.QuickReplyMessageType messageType) {
    this.fragments = fragmentList;
    this.clickCallback = clickCallback;
    inflater = LayoutInflater.from(context);
    selectionTime = time;
    this.context = context;
    this.dropdownType = dropdownType;
    this.selectionListener = selectionListener;
    this.quickReplyCallback = quickReplyCallback;
    this.multiSelectCallback = multiSelectCallback;
    this.messageType = messageType;
  }

  @NonNull
  @Override
  public DropdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int index) {
    final View view = inflater.inflate(R.layout.freshchat_listitem_dropdown, parent, false);
    return new DropdownViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return ListUtils2.size(fragments);
  }

  private void toggleItemSelection(@NonNull DropdownViewHolder holder, @NonNull CheckBox checkBox) {

    // Either sign of selection is enough to clear both. Example: a selected layout with an
    // unchecked box ends up unchecked and unselected; both are turned on only when both start off.
    if (DropdownViewHolder.extractLayout(holder).isSelected() || checkBox.isChecked()) {
      checkBox.setChecked(false);
      DropdownViewHolder.extractLayout(holder).setSelected(false);
    } else {
      checkBox.setChecked(true);
      DropdownViewHolder.extractLayout(holder).setSelected(true);

    }
  }

  @Override
  public void onBindViewHolder(@NonNull DropdownViewHolder holder, final int position) {
    final TextView dropDownTitle = DropdownViewHolder.extractTextView(holder);
    // Reset for every row so a selected style chosen for the previously bound row does not carry
    // over.
    textStyle = R.attr.freshchatDropDownItemTextStyle;
    final CheckBox checkBox = DropdownViewHolder.extractCheckBox(holder);
    MessageFragment messageFragment = getFragment(position);
    // Cleared before any setChecked call, so restoring state on a recycled holder does not fire
    // the listener left by the fragment it showed before.
    checkBox.setOnCheckedChangeListener(null);
    if (messageFragment instanceof QuickReplyButtonFragment) {
      final QuickReplyButtonFragment fragment = (QuickReplyButtonFragment) messageFragment;
      MessageTextBuilder messageTextBuilder = new MessageTextBuilder(context);
      messageTextBuilder.setFragment(fragment);
      CharSequence messageText = StringUtils.formatText(messageTextBuilder.getText());
      // Line breaks become spaces and the ends are trimmed to keep the title on one line, e.g.
      // "Yes\nplease " becomes "Yes please".
      dropDownTitle.setText(messageText.toString().replace("\n", " ").trim());
      // In single-select mode the checkbox keeps no change listener; only the row click reports
      // the choice.
      if (dropdownType == QuickReplyOptions.DropdownType.SINGLE_SELECT) {
        ViewUtils.applySingleSelectMode(checkBox);
        DropdownViewHolder.extractLayout(holder)
            .setOnClickListener(new SingleSelectRowClickListener(this, messageFragment));
      } else {
        // A selected fragment is shown checked with the selected style; an unselected one is reset
        // only when a recycled checkbox is still checked, and otherwise left as it is.
        if (fragment.isSelected()) {
          applyItemStyle(checkBox, holder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
        } else if (checkBox.isChecked()) {
          applyItemStyle(checkBox, holder, R.attr.freshchatDropDownItemTextStyle, false);
        }
        checkBox.setOnCheckedChangeListener(new QuickReplyCheckListener(this, messageFragment, holder));
        DropdownViewHolder.extractLayout(holder)
            .setOnClickListener(new QuickReplyRowClickListener(this, holder, checkBox));
      }
    }
    else if (messageFragment instanceof MultiSelectCheckedButtonFragment) {
      final MultiSelectCheckedButtonFragment fragment = (MultiSelectCheckedButtonFragment) messageFragment;
      List<MessageFragment> references = fragment.getFragmentsForSection(SectionKey.BUTTON_CALLBACK);
      if (ListUtils2.isNotEmpty(references)) {
        // Each labelled callback button overwrites the title, so the last non-empty label wins;
        // with none, the title is not set here.
        for (MessageFragment reference : references) {
          if (reference instanceof CallbackButtonFragment) {
            String buttonLabel = ((CallbackButtonFragment) reference).getLabel();
            if (!StringUtils.isEmpty(buttonLabel)) {
              CharSequence messageText = StringUtils.formatText(buttonLabel);
              dropDownTitle.setText(messageText.toString().replace("\n", " ").trim());
            }
          }
        }
      }
      if (fragment.isSelected()) {
        applyItemStyle(checkBox, holder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
      } else if (checkBox.isChecked()) {
        applyItemStyle(checkBox, holder, R.attr.freshchatDropDownItemTextStyle, false);
      }
      checkBox.setOnCheckedChangeListener(new MultiSelectCheckListener(this, messageFragment, holder));
      DropdownViewHolder.extractLayout(holder)
          .setOnClickListener(new MultiSelectRowClickListener(this, holder, checkBox));
    }


    // Applied last so it uses whichever style the branches above chose.
    if (dropDownTitle != null) {
      ViewUtils.applyTextStyle(context, dropDownTitle, textStyle);
    }
  }

  public void setFragments(@NonNull List<MessageFragment> fragmentList) {
    this.fragments = fragmentList;
    // The new list is used as passed, and every row is rebound against it.
    notifyDataSetChanged();
  }

  private void applyItemStyle(@NonNull CheckBox checkBox, @NonNull DropdownViewHolder holder, int textStyle,
      boolean checked) {
    checkBox.setChecked(checked);
    // extractItemLayout returns the same row layout as extractLayout.
    DropdownViewHolder.extractItemLayout(holder).setSelected(checked);
    this.textStyle = textStyle;
  }

  @Nullable
  private MessageFragment getFragment(int position) {
    // Null only for an empty list; other out-of-range positions still throw.
    return ListUtils2.isEmpty(fragments) ? null : fragments.get(position);
  }

  public void sortAndNotifyQuickReplies() {
    // Sorts the adapter's own list in place, so later readers of quickReplies see the sorted order
    // too.
    Collections.sort(quickReplies, new DropdownSortComparator(this));
    quickReplyCallback.onQuickRepliesSorted(quickReplies, selectionTime);
  }

  /**
   * Selects every quick reply when none is selected; otherwise clears the current selection.
   */
  public void toggleQuickReplies() {
    // With nothing selected, every fragment is cast to QuickReplyButtonFragment, so the list must
    // hold only that type; the listener gets the full list with true, and the early return keeps
    // both lists filled.
    if (quickReplies.size() == 0) {
      previousSelection.clear();
      for (MessageFragment fragment : fragments) {
        QuickReplyButtonFragment quickfragment = (QuickReplyButtonFragment) fragment;
        quickReplies.add(quickfragment);
      }

      previousSelection.addAll(fragments);
      allSelected = true;
      selectionListener.onSelectionChanged(fragments, null, true, false);
      return;

    } else if (quickReplies.size() == fragments.size()) {
      // Only the counts are compared: with 4 fragments and 4 selected entries the full list is
      // reported, with 2 the previousSelection list is, and false in both cases marks a clear.
      allSelected = false;
      selectionListener.onSelectionChanged(fragments, null, false, false);
    } else {
      allSelected = false;
      selectionListener.onSelectionChanged(previousSelection, null, false, false);
    }
    // Both lists are emptied after either clear branch, so the next call selects everything again.
    quickReplies.clear();
    previousSelection.clear();
  }

  public void sortAndNotifyMultiSelect() {
    // Sorts the list the store returns with MultiSelectSortComparator, then passes the store's
    // selected list to the callback.
    Collections.sort(MultiSelectStore.getInstance().getSelectedFragments(), new MultiSelectSortComparator(this));
    multiSelectCallback.onMultiSelectSorted(MultiSelectStore.getInstance().getSelectedFragments(), selectionTime);
  }

  public void toggleMultiSelect() {
    // Null entries are skipped; every other entry must be a MultiSelectCheckedButtonFragment or
    // the cast throws.
    if (MultiSelectStore.getInstance().getSelectedFragments().size() == 0) {
      for (MessageFragment fragment : fragments) {
        if (fragment != null) {
          MultiSelectCheckedButtonFragment multiSelectCheckedButtonFragment = (MultiSelectCheckedButtonFragment) fragment;
          MultiSelectStore.getInstance().addSelectedFragment(multiSelectCheckedButtonFragment);
        }
      }

      allSelected = true;
      // Select-all passes true as the third argument and false as the fourth; the else branch
      // passes the opposite pair and does not clear the store itself.
      selectionListener.onMultiSelectionChanged(MultiSelectStore.getInstance().getSelectedFragments(), null, true, false,false);
    }

    else {
      allSelected = false;
      selectionListener.onMultiSelectionChanged(MultiSelectStore.getInstance().getSelectedFragments(), null, false, true,false);
    }

  }


  /**
   * Looks up the title, checkbox and clickable row layout once per inflated row.
   */
  public class DropdownViewHolder extends RecyclerView.ViewHolder {

    private final TextView textView;
    private final CheckBox checkBox;
    private final LinearLayoutCompat layout;

    public DropdownViewHolder(@NonNull View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.drop_down_list_item_text);
      checkBox = itemView.findViewById(R.id.freshchat_selection_checkbox);
      layout = itemView.findViewById(R.id.item_layout);
    }

    private TextView getTextView() {
      return textView;
    }

    private CheckBox getCheckBox() {
      return checkBox;
    }

    private LinearLayoutCompat getLayout() {
      return layout;
    }

    public static TextView extractTextView(DropdownViewHolder viewHolder) {
      return viewHolder.getTextView();
    }

    public static CheckBox extractCheckBox(DropdownViewHolder viewHolder) {

      return viewHolder.getCheckBox();
    }

    public static LinearLayoutCompat extractLayout(DropdownViewHolder viewHolder) {
      return viewHolder.getLayout();
    }

    public static LinearLayoutCompat extractItemLayout(DropdownViewHolder viewHolder) {
      return viewHolder.layout;
    }
  }

  /**
   * These static methods expose private state and behaviour to any code that holds an adapter
   * reference.
   */
  public static void toggleItemCheck(QuickReplyDropdownAdapter obj, DropdownViewHolder holder,
      CheckBox checkBox) {
    obj.toggleItemSelection(holder, checkBox);
  }

  public static long getSelectionTime(QuickReplyDropdownAdapter obj) {
    return obj.selectionTime;
  }

  public static QuickReplyClickCallback getClickCallback(QuickReplyDropdownAdapter obj) {
    return obj.clickCallback;
  }

  /**
   * The field itself is returned with a raw type, so callers that change it change this adapter's
   * selection.
   */
  public static List getQuickReplies(QuickReplyDropdownAdapter obj) {
    return obj.quickReplies;
  }

  public static List getPreviousSelection(QuickReplyDropdownAdapter obj) {
    return obj.previousSelection;
  }

  public static DropdownSelectionListener getSelectionListener(QuickReplyDropdownAdapter obj) {
    return obj.selectionListener;
  }

  public interface MultiSelectListCallback {

    void onMultiSelectSorted(@NonNull List<MultiSelectCheckedButtonFragment> messageFragments,
        long selectionTime);
  }

  public interface QuickReplyListCallback {

    void onQuickRepliesSorted(@NonNull List<QuickReplyButtonFragment> messageFragments, long selectionTime);
  }


  public interface QuickReplyClickCallback {

    void onQuickReplyClicked(@NonNull QuickReplyButtonFragment fragment, long selectionTime);
  }


  public interface DropdownSelectionListener {

    void onSelectionChanged(List<MessageFragment> fragments, MessageFragment selectedFragment, boolean alreadyChecked,
        boolean isAllSelected);

    void onMultiSelectionChanged(List<MultiSelectCheckedButtonFragment> fragments, MessageFragment selectedFragment,
        boolean alreadyUnChecked, boolean checkedAll,boolean isSorting);
  }

}
