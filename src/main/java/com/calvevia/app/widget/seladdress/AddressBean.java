package com.calvevia.app.widget.seladdress;

import java.util.List;

/**
 * One node of the region tree in assets/region.json: 省 → 市 → 区县, each with its label.
 */
public class AddressBean {
    private String label;
    private List<AddressBean> children;

    public String getLabel() {
        return label;
    }

    public List<AddressBean> getChildren() {
        return children;
    }
}
