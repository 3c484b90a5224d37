/*
 * Gives FonteRecurso the generic Repository operations, using the entity manager from a newly
 * constructed SicapFactory.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.repository.Repository;

public class FonteRecursoRepository extends Repository<FonteRecurso> {

	public FonteRecursoRepository() {
		super(new SicapFactory().getEntityManager(), FonteRecurso.class);
	}

}
