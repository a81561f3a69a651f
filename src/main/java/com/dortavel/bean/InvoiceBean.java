package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

/**
 * Serializable invoice choice: a title kind, a personal flag, a print-detail flag, a type, content
 * text and a tax id string.
 */
public class InvoiceBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int invoiceTitle = 0; // 0 : 不开发票，1：个人，2：公司
	public boolean isPersonal = true; // 购物车用
	public int printDetail = 0; //0 : False, 1:True
    public int type;	//0:Invoice
    public String content;
    public String tax_id;
    
    public InvoiceBean() {
	}
    
    /**
     * Sets only invoiceTitle. isPersonal keeps its default of true and printDetail keeps 0.
     */
    public InvoiceBean(int _invoiceTitle){
    	invoiceTitle = _invoiceTitle;
    }
    
    /**
     * Sets every field except tax_id, which no constructor assigns.
     */
    public InvoiceBean(int _invoiceTitle, boolean _isPersonal, int _type, String _content,int _printDetail) {
    	invoiceTitle = _invoiceTitle;
    	isPersonal = _isPersonal;
		type = _type;
		content = _content;

		printDetail = _printDetail;
	}
    
	@Override
	public int hashCode() {
		// Only isPersonal, type and content are hashed. Beans that differ only in invoiceTitle,
		// printDetail or tax_id therefore compare equal.
		return BeanTools.createHashcode(isPersonal, type, content);
	};

	@Override
	public boolean equals(Object o) {
		if (o != null) {
			// Identity short-circuits before the hash comparison below.
			if (this == o)
				return true;
			if (o instanceof InvoiceBean) {
				InvoiceBean temp = (InvoiceBean) o;
				if (temp.hashCode() == hashCode())
					return true;
			}

		}
		return false;
	};
}
