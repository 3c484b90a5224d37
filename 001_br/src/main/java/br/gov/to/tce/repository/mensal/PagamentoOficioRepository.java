/*
 * Binds PagamentoOficio to the generic Repository through a SicapFactory entity manager; adds no
 * own queries.
 */
package br.gov.to.tce.repository.mensal;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.mensal.PagamentoOficio;
import br.gov.to.tce.repository.Repository;

public class PagamentoOficioRepository extends Repository<PagamentoOficio> {

	public PagamentoOficioRepository() {
		super(new SicapFactory().getEntityManager(), PagamentoOficio.class);
	}
}
