package faq.widget;

/** Told the yes/no choice of a question row once its tap animation has ended: 1 yes, 0 no, -1 none. */
public interface SelectionCallback {
    void onSelected(int selection);
}
