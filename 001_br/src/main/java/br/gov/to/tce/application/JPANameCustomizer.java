/*
 * EclipseLink session customizer that visits every descriptor. It lets a mapped table take the
 * spelling of its alias, sets a 1000-entry identity map with soft cache weak identity maps, and
 * prints each mapping's attribute name.
 */
package br.gov.to.tce.application;

import java.sql.SQLException;

import org.apache.commons.lang3.text.WordUtils;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.dynamic.DynamicHelper;
import org.eclipse.persistence.sessions.Session;

public class JPANameCustomizer extends DynamicHelper.SessionCustomizer {
	
	public void customize(Session session) throws SQLException {
		for (ClassDescriptor descriptor : session.getDescriptors().values()) {
			if (!descriptor.getTables().isEmpty()) {
				// The table is renamed only when the alias matches the table name ignoring case.
				// For example, alias Empenho with table EMPENHO becomes table Empenho.
				if (descriptor.getAlias().equalsIgnoreCase(descriptor.getTableName()))
					descriptor.setTableName(
							descriptor.getAlias().isEmpty() ? WordUtils.capitalize(descriptor.getTableName())
									: descriptor.getAlias());
			}
			descriptor.getCachePolicy().setIdentityMapSize(1000);
			descriptor.useSoftCacheWeakIdentityMap();
			descriptor.getMappings().forEach((o) -> {
				System.out.println(o.getAttributeName());
				o.setAttributeName(o.getAttributeName().isEmpty() ? WordUtils.capitalize(o.getAttributeName())
						: o.getAttributeName());
			});
		}
	}
}
