/*
 * Builds each row's view from a cell object that the adapter creates and keeps in the view's tag,
 * then gives that cell the item for the row's position.
 */
package com.lorbeza.spares.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.module.Injector;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Shows each item through a Cell: a new row inflates the cell's @Layout, binds and injects the
 * cell; a reused row is reset first when the cell is a ReusableCell.
 */
public class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    private final Class<? extends Cell<T>> cellClass;
    private final Injector injector;

    public BaseArrayAdapter(Context context, List<T> items, Class<? extends Cell<T>> cellClass, Injector injector) {
        // A copy, so clearing the adapter never empties the caller's list.
        super(context, 0, new ArrayList<>(items));
        this.cellClass = cellClass;
        this.injector = injector;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cell<T> cell;
        if (convertView == null) {
            try {
                // The cell class needs a public no-argument constructor; any reflective failure
                // becomes an IllegalStateException.
                cell = cellClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + cellClass, e);
            }
            // The cell class must carry @Layout, or getAnnotation returns null here; attachToRoot
            // is false because the list adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(cellClass.getAnnotation(Layout.class).value(), parent, false);
            ButterKnife.bind(cell, convertView);
            injector.inject(cell);
            // Stored so the reuse branch below can get the same cell back from a recycled view.
            convertView.setTag(cell);
        } else {
            cell = (Cell<T>) convertView.getTag();
            if (cell instanceof ReusableCell) {
                ((ReusableCell) cell).prepareForReuse();
            }
        }
        // Runs on both branches, so a recycled row always shows the item at the current position.
        cell.setObject(getItem(position));
        return convertView;
    }
}
