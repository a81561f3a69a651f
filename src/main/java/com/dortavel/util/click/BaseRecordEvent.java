/*
 * Base for event recorders. The constructor takes the application context from MyzjApplication and
 * builds one DatabaseDao. getEventData joins fifteen event values into one pipe-separated line,
 * and addLog wraps that line in a LogBean and passes it to the DAO. Subclasses call these two in
 * that order.
 */
package com.dortavel.util.click;

import android.content.Context;

import com.dortavel.bean.LogBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.stack.MyzjApplication;

/**
 * 功能：点击事件基础类
 */
public abstract class BaseRecordEvent
{
	private Context context;
	private DatabaseDao dao;

	public BaseRecordEvent()
	{
		this.context = MyzjApplication.getInstance();
		this.dao = new DatabaseDao(context);
	}
	
	/**
	 * 拼接事件记录数据
	 * 
	 * @return 以 | 分隔的记录
	 */
	protected final String getEventData(String sourceUrl, String currPageUrl, String nextPageUrl,
			int totalPages, int currPage, long resideTime, int operationType, int objectType,
			String objectIdentification, String onePass, String twoPass, String threePass,
			String forePass, String fivePass)
	{
		// Whole seconds since the epoch, truncated by integer division: 1700000000999 ms becomes
		// 1700000000.
		long time = System.currentTimeMillis() / 1000;
		
		// 停留时间|来源url|当前url|目标url|总页数|当前页码|时间|操作类型|对象|对象标识|一级渠道|二级渠道|三级渠道|四级渠道|五级渠道
		String logData = resideTime + "|" + sourceUrl + "|" + currPageUrl + "|" 
						+ nextPageUrl + "|" + totalPages + "|" + currPage + "|"
						+ time + "|" + operationType + "|" + objectType +"|"
						+ objectIdentification + "|" + onePass + "|" + twoPass + "|" + threePass +"|"
						+ forePass + "|" + fivePass;
		// Values are joined without escaping, and a null argument appears as the text null. A
		// value that contains | adds extra fields for any reader that splits on |.
		return logData;
	}
	/**
	 * 添加事件记录
	 * 
	 * @param logData
	 */
	protected void addLog(String logData)
	{
		LogBean item = new LogBean();
		item.Data = logData;
		dao.addLogItem(item);
	}
	
	/**
	 * 获取URL string
	 * @param strId
	 * @return
	 */
	protected String getStringUrl(int strId)
	{
		return context.getString(strId);
	}
	
	protected Context getContext()
	{
		return context;
	}
}
