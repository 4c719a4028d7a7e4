/*
 * Shows a calendar as one flat RecyclerView list of CalendarItem rows, where view type 0 marks a
 * day header and any other type marks a part-of-day row holding a grid of time slots. Each bind
 * wraps the row's item in a CalendarTextBuilder, and the matching view holder reads its texts and
 * slots from that builder. The StickyHeaders methods let a decoration find the header that owns
 * any row and draw it with the same header layout. Part-of-day rows build their slot adapter from
 * the shared column count and slot listener at bind time, so setColumnCount should be called
 * before rows are bound.
 */
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.builder.CalendarTextBuilder;
import com.freshchat.consumer.sdk.ui.NonScrollableGridView;
import com.freshchat.consumer.sdk.ui.StickyHeaders;
import com.freshchat.consumer.sdk.util.ErrorLogger;
import com.freshchat.consumer.sdk.util.ListUtils2;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    StickyHeaders {

  /**
   * The caller's own list is kept, not a copy; every position lookup indexes it directly.
   */
  private final List<CalendarItem> items;
  private final CalendarTimeslotAdapter.CalendarSlotListener callback;
  /**
   * This layout id also serves as the sticky header type returned by getHeaderType.
   */
  private final int headerLayoutRes = R.layout.freshchat_calendar_day_header;
  /**
   * Stays 0 until setColumnCount is called; each part-of-day row reads it at bind time to size its
   * slot grid.
   */
  private int columnCount;

  public CalendarAdapter(@NonNull List<CalendarItem> items,
      @NonNull CalendarTimeslotAdapter.CalendarSlotListener callback) {
    this.callback = callback;
    this.items = items;
  }

  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  @Override
  public boolean isHeader(int position) {
    // Throws if the position is outside the list; a null entry counts as not a header.
    final CalendarItem item = items.get(position);
    return item != null && item.getViewType() == 0;
  }

  @Override
  public int findHeaderPosition(int childAdapterPosition) {
    // Walks back toward the top and returns the first header seen; position 0 is returned when
    // none is found, even if row 0 is not a header. Example: with headers at 0 and 3, row 5 checks
    // 5, 4 and 3 and returns 3, while row 2 checks 2 and 1 and returns 0.
    while (childAdapterPosition > 0) {
      if (isHeader(childAdapterPosition)) {
        return childAdapterPosition;
      }
      childAdapterPosition--;
    }
    return 0;
  }

  @Override
  public int getHeaderType(int headerPosition) {
    // All headers share one type, the header layout id.
    return headerLayoutRes;
  }

  @Nullable
  private CalendarItem getItem(int position) {
    // Null only for an empty list; an out-of-range position on a non-empty list still throws.
    return ListUtils2.isEmpty(items) ? null : items.get(position);
  }

  @Override
  public void bindStickyHeader(View header, int position) {
    CalendarItem item = getItem(position);
    if (item != null) {
      // The sticky header view must be the TextView root of the header layout for the cast below
      // to succeed.
      final CalendarTextBuilder textBuilder = new CalendarTextBuilder(header.getContext());
      textBuilder.setItem(item);
      ((TextView) header).setText(textBuilder.getHeaderText());
    }
  }

  @Override
  public int getItemCount() {
    return ListUtils2.size(items);
  }

  @Override
  public int getItemViewType(int position) {
    final CalendarItem item = items.get(position);
    // A null item falls back to type 1 and gets a part-of-day holder; binding then skips it
    // because getItem returns null.
    return item != null ? item.getViewType() : 1;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Any failure while building texts or binding is logged and swallowed, so one bad item does
    // not stop the list from binding.
    try {
      final CalendarItem item = getItem(position);
      if (item != null) {
        final CalendarTextBuilder textBuilder = new CalendarTextBuilder(holder.itemView.getContext());
        textBuilder.setItem(item);
        // The holder's class, not the item's view type, picks the bind path.
        if (holder instanceof CalendarHeaderViewHolder) {
          CalendarHeaderViewHolder.bindHeader((CalendarHeaderViewHolder) holder, textBuilder);
        } else if (holder instanceof CalendarPartOfDayViewHolder) {
          CalendarPartOfDayViewHolder.bindPartOfDay((CalendarPartOfDayViewHolder) holder, textBuilder);
        }
      }
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only 0 yields a header; every other type, including the null-item fallback 1, inflates the
    // part-of-day layout.
    if (viewType == 0) {
      final View header = LayoutInflater.from(parent.getContext())
          .inflate(headerLayoutRes, parent, false);
      return new CalendarHeaderViewHolder(header);
    } else {
      final View partOfDay = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.freshchat_calendar_part_of_day_item, parent, false);
      return new CalendarPartOfDayViewHolder(partOfDay);

    }
  }

  /**
   * The view type is the first value in the parcel, so each subclass must call writeBaseToParcel
   * before writing its own fields to match the reading constructor.
   */
  public abstract static class CalendarItem implements Parcelable {

    private final int viewType;

    public CalendarItem(@NonNull Parcel in) {
      viewType = in.readInt();
    }

    public void writeBaseToParcel(Parcel dest) {
      dest.writeInt(viewType);
    }

    public CalendarItem(final int viewType) {
      this.viewType = viewType;
    }

    public int getViewType() {
      return viewType;
    }
  }

  /**
   * Header row, always built with view type 0.
   */
  public static class CalendarHeaderItem extends CalendarItem {

    private final String text;

    private CalendarHeaderItem(@NonNull Parcel in) {
      super(in);
      text = in.readString();
    }

    public String getText() {
      return text;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeBaseToParcel(dest);
      dest.writeString(text);
    }

    public static final Parcelable.Creator<CalendarHeaderItem> CREATOR
        = new Parcelable.Creator<CalendarHeaderItem>() {

      public CalendarHeaderItem createFromParcel(Parcel in) {
        return new CalendarHeaderItem(in);
      }

      public CalendarHeaderItem[] newArray(int size) {
        return new CalendarHeaderItem[size];
      }
    };

    public CalendarHeaderItem(@NonNull String text) {
      super(0);
      this.text = text;
    }
  }

  /**
   * Part-of-day row, always built with view type 1, carrying the slots its grid shows.
   */
  public static class CalendarPartOfDayItem extends CalendarItem {

    private final CalendarDay.PartOfDay partOfDay;
    private final List<CalendarDay.TimeSlot> timeSlots;

    @NonNull
    public CalendarDay.PartOfDay getPartOfDay() {
      return partOfDay;
    }

    @NonNull
    public List<CalendarDay.TimeSlot> getTimeSlots() {
      return timeSlots;
    }

    public static final Parcelable.Creator<CalendarPartOfDayItem> CREATOR
        = new Parcelable.Creator<CalendarPartOfDayItem>() {
      public CalendarPartOfDayItem createFromParcel(Parcel in) {
        return new CalendarPartOfDayItem(in);
      }

      public CalendarPartOfDayItem[] newArray(int size) {
        return new CalendarPartOfDayItem[size];
      }
    };

    public CalendarPartOfDayItem(@NonNull CalendarDay.PartOfDay partOfDay,
        @NonNull List<CalendarDay.TimeSlot> timeSlots) {
      super(1);
      this.partOfDay = partOfDay;
      this.timeSlots = timeSlots;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
      super.writeBaseToParcel(destination);
      // The enum is stored by ordinal and read back through values(), so the order of its
      // constants must be the same when written and read.
      destination.writeInt(partOfDay.ordinal());
      destination.writeTypedList(timeSlots);
    }

    private CalendarPartOfDayItem(Parcel in) {
      super(in);
      partOfDay = CalendarDay.PartOfDay.values()[in.readInt()];
      // Slots round-trip through writeTypedList and TimeSlot.CREATOR into a new list.
      timeSlots = in.createTypedArrayList(CalendarDay.TimeSlot.CREATOR);
    }
  }

  public class CalendarPartOfDayViewHolder extends RecyclerView.ViewHolder {

    private final TextView partOfDayHeader;
    private final NonScrollableGridView timeslotsGrid;

    public static void bindPartOfDay(CalendarPartOfDayViewHolder holder, CalendarTextBuilder textBuilder) {
      holder.applyPartOfDay(textBuilder);
    }

    private CalendarPartOfDayViewHolder(@NonNull View itemView) {
      super(itemView);
      partOfDayHeader = itemView.findViewById(R.id.freshchat_calendar_part_of_day_header);
      timeslotsGrid = itemView.findViewById(R.id.freshchat_calendar_timeslots_grid_view);
    }

    private void applyPartOfDay(@NonNull CalendarTextBuilder textBuilder) {
      partOfDayHeader.setText(textBuilder.getPartOfDayText());
      // Column count and slot listener come from the enclosing adapter, and a new slot adapter
      // replaces the grid's old one on every bind.
      timeslotsGrid.setNumColumns(getColumnCount(CalendarAdapter.this));
      final CalendarTimeslotAdapter adapter = new CalendarTimeslotAdapter(textBuilder.getTimeSlots(),
          getCallback(CalendarAdapter.this));
      timeslotsGrid.setAdapter(adapter);
    }
  }

  public static int getColumnCount(CalendarAdapter obj) {
    return obj.columnCount;
  }

  public static CalendarTimeslotAdapter.CalendarSlotListener getCallback(CalendarAdapter obj) {
    return obj.callback;
  }

  public class CalendarHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView headerText;

    public static void bindHeader(CalendarHeaderViewHolder holder, CalendarTextBuilder textBuilder) {
      holder.applyHeaderText(textBuilder);
    }

    private CalendarHeaderViewHolder(@NonNull View itemView) {
      super(itemView);
      // The header layout root is itself the TextView, so the item view is cast directly.
      headerText = (TextView) itemView;
    }

    private void applyHeaderText(@NonNull CalendarTextBuilder textBuilder) {
      headerText.setText(textBuilder.getHeaderText());
    }
  }
}
