/*
 * Carries one page of a paged list: its position, page size, totals and that page's items.
 */
package com.galneto.isales.bean;

import java.util.List;

/**
 * 类描述：用于那些需要分页的列表
 */
public class PagingEntity<T> {
	public int curPage;// 请求的页数
	public int perPageSize;// 每页多少
	public int totalPages;// 总页数
	public int size;// 总条数
	public List<T> datas;// 本页数据
}
