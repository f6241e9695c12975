package com.dalvevia.aadharstatus.aadharcard.adapter;

/**
 * One home option: its title and its icon's drawable id.
 */
public class OptionDTO {
    private final String title;
    private final int icon;

    /**
     * Both values are fixed here; there are no setters.
     */
    public OptionDTO(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
