package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/* Adaptateur pour les sections ou contacts.
** Utilisé pour afficher une liste de contacts.
** Prend un titre et une image et les met dans l'interface.
 */
public final class ContactAdapter extends ArrayAdapter {

    public final Context context;
    public final int layoutId;
    public final List items;

    public ContactAdapter(Context context, ArrayList items) {
        // The same layout goes to the superclass and to layoutId, so getView inflates the row the
        // adapter was built with.
        super(context, R.layout.contact_adapter, items);
        this.context = context;
        this.layoutId = R.layout.contact_adapter;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Every element must be a ContactItem, or the cast throws.
        return (ContactItem) items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position, so it changes whenever the list changes.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and the recycled view is not used. This is why only
        // hide calls are needed below: each row starts from the layout's default visibility.
        View rowView = inflater.inflate(layoutId, viewGroup, false);

        ContactItem item = (ContactItem) items.get(i);

        // METS LE NOM ET LA DESCRIPTION DE LA SECTION OU DU CONTACT
        TextView textViewSection = rowView.findViewById(R.id.questId);
        TextView sectionDescription = rowView.findViewById(R.id.repsId);

        // METS L’IMAGE DE LA SECTION OU DU CONTACT
        ImageView imageView = rowView.findViewById(R.id.imageFromMe);

        String imgUrl = item.imageUrl;

        // The image is shown only when the URL is non-null, non-empty and not the literal text
        // "null". When the image is shown, the title is hidden.
        if(imgUrl != null && !imgUrl.equals("")) {
            if (!Objects.equals(imgUrl, "null")) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imgUrl)
                        .into(imageView);
                textViewSection.setVisibility(View.GONE); // On cache le titre si l’image est là
            } else {
                imageView.setVisibility(View.GONE);
                textViewSection.setVisibility(View.VISIBLE); // Sinon, titre visible
            }
        } else {
            imageView.setVisibility(View.GONE);
            textViewSection.setVisibility(View.VISIBLE);
        }

        // The title is set even when it is hidden.
        textViewSection.setText(item.title);
        // Type=1 → description visible, sinon cachée
        if(item.type == 1) {
            String desc = item.subtitle;
            if (!Objects.equals(desc, "null")) {
                sectionDescription.setText(desc);
            } else {
                sectionDescription.setVisibility(View.GONE);
            }
        } else {
            sectionDescription.setVisibility(View.GONE);
        }

        return rowView;
    }
}
