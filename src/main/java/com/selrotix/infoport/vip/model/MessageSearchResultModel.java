package com.selrotix.infoport.vip.model;

/**
 * A person found by name in the recipient picker: a copy of the group member, isCheck "1" when
 * chosen.
 */
public class MessageSearchResultModel extends MessageSeeResultModel.ResultListsBean.ListBean {
}
