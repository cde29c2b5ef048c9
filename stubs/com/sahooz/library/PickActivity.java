// Stand-in for sahooz CountryPicker: lists the countries it was started with (extra "countries": a
// Serializable that is a collection of Country or holds a List of them) and, when one is tapped, finishes
// with RESULT_OK and the picked country as JSON in the result extra "country".
package com.sahooz.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PickActivity extends Activity {

    private final List<Country> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the countries passed in the "countries" extra are listed, and the list is empty
        // without it; the library's PickActivity instead loads its own country list.
        collect(getIntent().getSerializableExtra("countries"));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("country", countries.get(position).toJson());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(list);
    }

    private void collect(Serializable extra) {
        if (extra == null) {
            return;
        }
        if (extra instanceof Collection) {
            addAll((Collection<?>) extra);
            return;
        }
        for (Class<?> c = extra.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Collection.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(extra);
                        if (value != null) {
                            addAll((Collection<?>) value);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void addAll(Collection<?> items) {
        for (Object o : items) {
            if (o instanceof Country) {
                countries.add((Country) o);
            }
        }
    }
}
